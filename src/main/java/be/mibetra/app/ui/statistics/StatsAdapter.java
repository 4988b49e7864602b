/*
 * Binds stats rows into a five-cell table with striped backgrounds and a single selectable row.
 * Selecting a row shows its print button. Tapping that button passes the row's P01 value to the
 * owning fragment's reprintOne. selectedPosition is the only state that changes, and each click
 * re-binds the old and the new row so that only one row looks selected.
 */
package be.mibetra.app.ui.statistics;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import be.mibetra.app.R;
import be.mibetra.app.http.ItemProd;
import be.mibetra.app.ifc.StatsOnePrint;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsRowHolder> {

    private final String MyTAG = "iGCAPI";
    /**
     * Must implement StatsOnePrint; the print button casts it and would throw a ClassCastException
     * otherwise.
     */
    Fragment hFragment;
    private final List<ItemProd> data;
    // Couleurs calculées une seule fois à la construction
    private final int colorEven;
    private final int colorOdd;
    private final int colorSelected;
    private final int colorSelectedText;
    private final int colorNormalText;
    /**
     * NO_POSITION means no row is selected.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public StatsAdapter(Fragment hfrg, List<ItemProd> historyList) {
        this.hFragment = hfrg;
        this.data = historyList;
        this.colorEven = ContextCompat.getColor(hfrg.requireContext(), R.color.hist_row_even);
        this.colorOdd = ContextCompat.getColor(hfrg.requireContext(), R.color.hist_row_odd);
        this.colorSelected = ContextCompat.getColor(hfrg.requireContext(), R.color.hist_row_selected);
        this.colorSelectedText = ContextCompat.getColor(hfrg.requireContext(), R.color.hist_row_selected_text);
        // Couleur texte par défaut = celle du thème
        this.colorNormalText = new TextView(hfrg.requireContext()).getCurrentTextColor();
        // Stable IDs are off, so a selection is tracked by adapter position only.
        setHasStableIds(false);
    }
    @NonNull
    @Override
    public StatsAdapter.StatsRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // On utilise le layout stats_row_item.xml
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stats_row_item, parent, false);
        return new StatsRowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsAdapter.StatsRowHolder holder, int position) {
        // The list is read in place, so the fragment should not modify it while the adapter shows
        // it.
        ItemProd currItemD = data.get(position);
        holder.cell1.setText(currItemD.getP02());
        holder.cell2.setText(currItemD.getP03());
        holder.cell3.setText(currItemD.getP05());
        // Formatted with the default locale, e.g. 12.5 becomes "12.50", or "12,50" under a French
        // locale.
        holder.cell4.setText(String.format("%.2f", currItemD.getP06()));
        holder.cell5.setText(String.format("%.2f", currItemD.getP07()));
        // --- GESTION VISUELLE ---
        // a. Fond et couleur du texte selon la ligne
        boolean isSelected = (position == selectedPosition);
        // Re-applied on every bind, because a recycled holder may still carry the selected colors
        // of another row.
        applyRowBackground(holder, position, isSelected);
        // b. Bouton impression : visible uniquement si sélectionné
        holder.printButton.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        ((View) holder.printButton.getParent()).setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        // --- LISTENERS ---
        holder.itemView.setOnClickListener(view -> {
            // The position is read at click time, because the holder may have been re-bound to
            // another row since this listener was set.
            int previousSelected = selectedPosition; // On note qui était sélectionné
            int clickedPosition = holder.getAbsoluteAdapterPosition();
            // NO_POSITION occurs while the row is being removed or laid out, so the click is
            // ignored.
            if (clickedPosition == RecyclerView.NO_POSITION) return;
            if (clickedPosition == selectedPosition) {
                // On clique sur la ligne déjà sélectionnée → on la désélectionne
                selectedPosition = RecyclerView.NO_POSITION;
                notifyItemChanged(clickedPosition);
            } else {
                // On sélectionne la nouvelle ligne
                selectedPosition = clickedPosition;
                notifyItemChanged(clickedPosition);
                if (previousSelected != RecyclerView.NO_POSITION) {
                    // Re-binding the previous row restores its stripe color and hides its button;
                    // e.g. with row 2 selected, tapping row 5 re-binds rows 5 and 2.
                    notifyItemChanged(previousSelected);
                }
            }
        });
        holder.printButton.setOnClickListener(v -> {
            // A print tap can only come from the selected row, since the button is invisible on
            // every other row.
            if (data.size() > selectedPosition) {
                long currItemCode = data.get(selectedPosition).getP01();
                ((StatsOnePrint) hFragment).reprintOne(currItemCode);
                Log.v(MyTAG, "======onBindViewHolder==>>" + currItemCode);
            }
        });
    }

    // c. Application de la couleur de fond + texte
    private void applyRowBackground(@NonNull StatsAdapter.StatsRowHolder holder, int position, boolean isSelected) {
        if (isSelected) {
            holder.itemView.setBackgroundColor(colorSelected);
            holder.cell2.setTextColor(colorSelectedText);
            holder.cell3.setTextColor(colorSelectedText);
            holder.cell4.setTextColor(colorSelectedText);
            holder.cell5.setTextColor(colorSelectedText);
        } else {
            // Stripes alternate by position: position 3 gives 3 % 2 = 1 and uses colorOdd. Only
            // cells 2 to 5 are recolored; cell1 keeps its layout text color.
            int bg = (position % 2 == 0) ? colorEven : colorOdd;
            holder.itemView.setBackgroundColor(bg);
            holder.cell2.setTextColor(colorNormalText);
            holder.cell3.setTextColor(colorNormalText);
            holder.cell4.setTextColor(colorNormalText);
            holder.cell5.setTextColor(colorNormalText);
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as an empty table instead of throwing.
        return data != null ? data.size() : 0;
    }
    static class StatsRowHolder extends RecyclerView.ViewHolder {
        TextView cell1, cell2, cell3, cell4, cell5;
        ImageButton printButton;

        StatsRowHolder(View v) {
            super(v);
            // c0 is the print button and c1 to c5 are the text cells, in column order.
            printButton = v.findViewById(R.id.c0);
            cell1 = v.findViewById(R.id.c1);
            cell2 = v.findViewById(R.id.c2);
            cell3 = v.findViewById(R.id.c3);
            cell4 = v.findViewById(R.id.c4);
            cell5 = v.findViewById(R.id.c5);
        }
    }
}
