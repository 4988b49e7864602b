/*
 * Shows operators as a grid of cards, each with a name and an image read from the app-private
 * imgOpDir directory. The adapter keeps its own copy of the operator list. Each ItemHolder
 * remembers the operator it was last bound to, so a tap on the card can pass that operator to the
 * OpListener.
 */
package be.mibetra.app.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import be.mibetra.app.R;
import be.mibetra.app.db.Operator;
import be.mibetra.app.ifc.OpListener;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CatOpersAdapter extends RecyclerView.Adapter<CatOpersAdapter.ItemHolder> {
    private final String MyTAG = "iGCAPI";
    private List<Operator> mValues;
    Context mContext;
    File imgOpDir = null;

    protected OpListener mListener;

    public CatOpersAdapter(Context context, List<Operator> values, OpListener itemListener) {
        // Adding or removing entries in the caller's list later does not change the rows shown
        // here.
        mValues = new ArrayList<>(values);
        mContext = context;
        mListener = itemListener;
        imgOpDir = new ContextWrapper(context).getDir("imgOpDir", Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_view_op, parent, false);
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
        TextView op_title;
        ImageView op_image;

        /**
         * Set on every bind, so after recycling it refers to the operator this card currently
         * shows.
         */
        Operator itemCatOper;
        public ItemHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            op_title = itemView.findViewById(R.id.op_title);
            op_image = itemView.findViewById(R.id.op_image);
        }

        public void bindData(Operator dataModel, Context context) {
            itemCatOper = dataModel;
            op_title.setText(dataModel.getOpt());

            // The image file is named after the operator id with a .png suffix. The logo is shown
            // while loading and when the file cannot be loaded.
            Picasso.get().load(new File(imgOpDir,String.format("%s.png", dataModel.getOpid())))
                    .placeholder(R.drawable.mibetra_logo)
                    .error(R.drawable.mibetra_logo)
                    .into(op_image);

        }

        @Override
        public void onClick(View view) {
            // Before the first bind itemCatOper is null, so a tap then is ignored, as is any tap
            // when no listener was given.
            if (mListener != null && itemCatOper != null) {
                mListener.onOpClick(itemCatOper);
            }
        }
    }
}
