/*
 * Shows categories as a grid of cards and tracks at most one selected position, drawn with the
 * selected state and a gray title. A tap, or a call to notifyCatChanged, moves the selection and
 * asks RecyclerView to redraw the old and new rows, so onBindViewHolder can restyle them. Tapping
 * the selected card again clears the selection. The listener then receives -1 instead of a
 * category id.
 */
package be.mibetra.app.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.mibetra.app.R;
import be.mibetra.app.db.Category;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ItemHolder> {
    private final String MyTAG = "iGCAPI";
    private List<Category> mValues;
    Context mContext;
    File imgCatDir = null;

    protected CatListener mListener;
    /**
     * Position of the selected row in mValues, or NO_POSITION when nothing is selected. Binding,
     * taps and notifyCatChanged all read and write it.
     */
    private int selectedPos = RecyclerView.NO_POSITION;

    public interface CatListener {
        void onCatClick(long catId);
    }
    public CategoriesAdapter(Context context, List<Category> values, CatListener itemListener) {
        mValues = new ArrayList<>(values);
        mContext = context;
        mListener = itemListener;
        imgCatDir = new ContextWrapper(context).getDir("imgCatDir", Context.MODE_PRIVATE);
    }

    /**
     * Selects the category with the given id, redraws the previously selected row and its own, and
     * returns its position. If no category has that id, indexOf(null) gives -1, so the selection is
     * cleared.
     */
    public int notifyCatChanged(final long currCatId) {
        // If several categories share the id, any one of the matches may be selected.
        final Optional<Category> selCat = mValues.stream()
                .filter(x -> x.getCatid() == currCatId)
                .findAny();
        Category locCat = selCat.orElse(null);

        // The old row is redrawn before selectedPos changes, so it is rebound with its unselected
        // look.
        notifyItemChanged(selectedPos);
        selectedPos = mValues.indexOf(locCat);
        notifyItemChanged(selectedPos);
        return selectedPos;

    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_view_cat, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        // Both colors are set on every bind because holders are recycled. Without the else branch,
        // a row reused after being selected would keep the gray title.
        holder.itemView.setSelected(selectedPos == position);
        if(selectedPos == position){
            holder.cat_title.setTextColor(Color.GRAY);
        }else {
            holder.cat_title.setTextColor(Color.WHITE);
        }
        holder.bindData(mValues.get(position), mContext);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{
        TextView cat_title;
        ImageView cat_image;
        MaterialCardView catCard;

        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            cat_title = itemView.findViewById(R.id.cat_title);
            cat_image = itemView.findViewById(R.id.cat_image);
            catCard = itemView.findViewById(R.id.catCard);
        }

        public void bindData(Category dataModel, Context context) {
            cat_title.setText(dataModel.getTcat());

            // For category 7 this loads imgCatDir/7.png. The logo is shown while loading and when
            // loading fails.
            Picasso.get().load(new File(imgCatDir,String.format("%s.png", dataModel.getCatid())))
                    .placeholder(R.drawable.mibetra_logo)
                    .error(R.drawable.mibetra_logo)
                    .into(cat_image);

        }

        @Override
        public void onClick(View view) {
            // Update selected item; clicking the selected one again clears the selection
            notifyItemChanged(selectedPos);
            // Example: with row 2 selected, a tap on row 5 redraws row 2, selects row 5, redraws
            // it and reports row 5's id. A second tap on row 5 clears the selection and reports
            // -1.
            if(selectedPos != getAbsoluteAdapterPosition()) {
                selectedPos = getAbsoluteAdapterPosition();
            } else {
                selectedPos = RecyclerView.NO_POSITION;
            }
            notifyItemChanged(selectedPos);

            if (mListener != null) {
                if (selectedPos >= 0) {
                    mListener.onCatClick(mValues.get(selectedPos).getCatid());
                } else {
                    mListener.onCatClick(-1L);
                }
            }
        }
    }

}
