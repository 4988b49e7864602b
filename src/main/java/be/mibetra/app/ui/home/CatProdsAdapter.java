/*
 * Shows the products of a category as a grid of cards. Tapping a card adds one to the product's
 * count, and the minus button removes one. Both actions change the shared Product in place, pass
 * it to the PrdListener, then update the count text from the product. Each ItemHolder caches its
 * views and the product it was last bound to.
 */
package be.mibetra.app.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.mibetra.app.R;
import be.mibetra.app.db.Product;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CatProdsAdapter extends RecyclerView.Adapter<CatProdsAdapter.ItemHolder> {
    private final String MyTAG = "iGCAPI";
    private List<Product> mValues;
    Context mContext;
    File imgPrdDir = null;

    protected PrdListener mListener;
    private String currPrd;

    public interface PrdListener {
        void onPrdClick(Product itemProd);
    }

    public interface CatListener {
        void onCatClick(Product product);
    }

    public CatProdsAdapter(Context context, List<Product> values, String currPrd, PrdListener itemListener) {
        this.currPrd = currPrd;
        // Only the list is copied; the Product objects are shared with the caller, so counts
        // changed here show up in the caller's list too.
        mValues = new ArrayList<>(values);
        mContext = context;
        mListener = itemListener;
        imgPrdDir = new ContextWrapper(context).getDir("imgPrdDir", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_view_prd, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        holder.bindData(mValues.get(position), mContext);

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener{
        TextView prd_title;
        TextView prd_subtitle;
        ImageView prd_image;

        Product itemCatProd;
        RelativeLayout countButton;
        ImageButton btnCountMinus;
        TextView tvCount;

        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            prd_title = itemView.findViewById(R.id.prd_title);
            prd_subtitle = itemView.findViewById(R.id.prd_subtitle);
            prd_image = itemView.findViewById(R.id.prd_image);
            countButton = itemView.findViewById(R.id.countButton);
            btnCountMinus = itemView.findViewById(R.id.btnCountMinus);
            tvCount = itemView.findViewById(R.id.tvCount);

            // This has its own listener, separate from the card click, so a tap on the minus
            // button lowers the count instead of raising it.
            btnCountMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null && itemCatProd != null) {
                        itemCatProd.decNbprd();
                        mListener.onPrdClick(itemCatProd);
                        tvCount.setText("" + itemCatProd.getNbprd());
                    }
                }
            });
        }

        public void bindData(Product dataModel, Context context) {
            itemCatProd = dataModel;
            prd_title.setText(dataModel.getOpt());
            prd_subtitle.setText(dataModel.getPrdt());
            tvCount.setText(dataModel.getNbprd()+"");
            // Both branches are needed because a recycled holder keeps the visibility of the row
            // it showed before. For example, a row with count 0 must hide a control left visible
            // by a row with count 3.
            if (dataModel.getNbprd() > 0) {
                countButton.setVisibility(View.VISIBLE);
            } else {
                countButton.setVisibility(View.GONE);
            }

            // For product id 42 this loads imgPrdDir/42.png. Picasso shows the logo while loading
            // and when the file is missing.
            Picasso.get().load(new File(imgPrdDir,String.format("%s.png", dataModel.getPrdid())))
                    .placeholder(R.drawable.mibetra_logo)
                    .error(R.drawable.mibetra_logo)
                    .into(prd_image);

        }

        @Override
        public void onClick(View view) {
            // A tap before the first bind, or with no listener, is ignored. The increment happens
            // before the callback, so the listener receives the raised count.
            if (mListener != null && itemCatProd != null) {
                itemCatProd.incNbprd();
                mListener.onPrdClick(itemCatProd);
                tvCount.setText(itemCatProd.getNbprd()+"");
            }
        }
    }

}
