/*
 * Feeds a RecyclerView list of car models grouped by catalog, and gives the fast scroller each
 * row's catalog as its section name. A row whose catalog differs from the row above gets a layout
 * with a header, and the other rows use a plain layout. When both an old and a new list exist,
 * setCarModels diffs them on a background AsyncTask. It applies the result on the main thread only
 * if no newer call came in meanwhile, which a version counter tracks. A click in either holder
 * looks up the item at the holder's current adapter position and passes it to the listener.
 */
package com.valnovan.customer.ui.car;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovan.common.component.fastscroller.FastScrollRecyclerView;
import com.valnovan.common.util.ObjectUtils;
import com.valnovan.customer.R;
import com.valnovan.customer.data.source.db.entity.CarModel;

import java.util.List;

public class CarModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Handed to each holder when the holder is created, so a holder keeps whatever listener was
     * set at that moment.
     */
    private OnCarModelClickListener listener;
    /**
     * Raised on every setCarModels call; a background diff applies its result only while this
     * still equals the value it captured, so only the latest call takes effect.
     */
    private int dataVersion = 0;
    /**
     * Null means no data and an item count of zero; setCarModels replaces it as a whole and
     * nothing edits it in place.
     */
    private List<CarModel> carModels;

    public CarModelAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return carModels == null ? 0 : carModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the first row of a catalog and type 0 a row that shares its catalog with
        // the row above; for catalogs A, A, B the types are 1, 0, 1.
        return position == 0 ? 1 :
                (carModels.get(position).catalog.equals(carModels.get(position - 1).catalog) ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the plain row and any other type inflates the row with a catalog
        // header.
        return viewType == 0 ? new CarModelViewHolder(inflater.inflate(R.layout.item_car_model, parent, false), listener) :
                new CarModelHeaderViewHolder(inflater.inflate(R.layout.item_car_model_with_header, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarModel carModel = carModels.get(position);

        if (holder instanceof CarModelViewHolder) {
            CarModelViewHolder carModelViewHolder = (CarModelViewHolder) holder;
            // Plain rows show the display name upper-cased; header rows set both the catalog
            // heading and the name.
            carModelViewHolder.titleView.setText(carModel.displayName.toUpperCase());
        } else if (holder instanceof CarModelHeaderViewHolder) {
            CarModelHeaderViewHolder headerViewHolder = (CarModelHeaderViewHolder) holder;
            headerViewHolder.headerView.setText(carModel.catalog);
            headerViewHolder.titleView.setText(carModel.displayName);
        }
    }

    public void setOnCarModelClickListener(OnCarModelClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("StaticFieldLeak")
    public void setCarModels(List<CarModel> newDatas) {
        // Raised before any branch, so even the immediate cases make a diff still running from an
        // earlier call discard its result.
        dataVersion++;
        // With no current list the new one is shown at once with a full refresh, since there is
        // nothing to diff against; passing null here changes nothing.
        if (carModels == null) {
            if (newDatas != null) {
                carModels = newDatas;
                notifyDataSetChanged();
            }
        } else if (newDatas == null) {
            // Going from a list to null removes all the old rows as one range; for 12 rows this
            // calls notifyItemRangeRemoved(0, 12).
            int itemCount = carModels.size();
            carModels = null;
            notifyItemRangeRemoved(0, itemCount);
        } else {
            // Both lists are captured in finals so the background diff reads a fixed snapshot,
            // while carModels itself is swapped only on the main thread in applyDiff.
            final int version = this.dataVersion;
            final List<CarModel> oldList = this.carModels;
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {

                @Override
                protected DiffUtil.DiffResult doInBackground(Void... voids) {

                    return DiffUtil.calculateDiff(new DiffUtil.Callback() {

                        @Override
                        public int getOldListSize() {
                            return oldList.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return newDatas.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            CarModel oldCarModel = oldList.get(oldItemPosition);
                            CarModel newCarModel = newDatas.get(newItemPosition);
                            return CarModelAdapter.this.areItemsTheSame(oldCarModel, newCarModel);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            CarModel oldCarModel = oldList.get(oldItemPosition);
                            CarModel newCarModel = newDatas.get(newItemPosition);
                            return CarModelAdapter.this.areContentsTheSame(oldCarModel, newCarModel);
                        }
                    });
                }

                @Override
                protected void onPostExecute(DiffUtil.DiffResult result) {
                    applyDiff(result);
                }

                private void applyDiff(DiffUtil.DiffResult result) {
                    // If setCarModels ran again while this diff was computing, the result is
                    // dropped: after calls A then B, A holds version 1 while dataVersion is 2, so
                    // only B dispatches. The list is assigned before dispatchUpdatesTo so the item
                    // count and bindings read the new items while the changes are applied.
                    if (version == dataVersion) {
                        // 仅当列表没有被后续调用修改过时，才进行更新
                        carModels = newDatas;
                        result.dispatchUpdatesTo(CarModelAdapter.this);
                    }
                }
            }.execute();
        }
    }

    protected boolean areItemsTheSame(CarModel oldItem, CarModel newItem) {
        // Rows are the same item when their ids match, which lets DiffUtil report moves and
        // changes rather than removals and inserts.
        return ObjectUtils.safeEquals(oldItem.id, newItem.id);
    }

    protected boolean areContentsTheSame(CarModel oldItem, CarModel newItem) {
        // Contents match only when catalog, model, display name, price and pid all agree; a
        // difference in any one of them makes DiffUtil rebind that row.
        return ObjectUtils.safeEquals(oldItem.catalog, newItem.catalog) &&
                ObjectUtils.safeEquals(oldItem.model, newItem.model) &&
                ObjectUtils.safeEquals(oldItem.displayName, newItem.displayName) &&
                oldItem.price == newItem.price &&
                oldItem.pid == newItem.pid;
    }

    @Override
    public String getSectionName(int position) {
        // Returns the row's catalog as the fast scroller's section label, or an empty string when
        // the list is empty.
        return carModels.isEmpty() ? "" : carModels.get(position).catalog;
    }

    /**
     * CarModel ViewHolder
     */
    public class CarModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;
        private OnCarModelClickListener listener;

        public CarModelViewHolder(View view, OnCarModelClickListener listener) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            this.listener = listener;
            // The whole row takes clicks in this holder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the position in the current data rather than the one at
            // bind time; NO_POSITION during a pending layout change makes the click do nothing.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                CarModel carModel = carModels.get(position);
                listener.onCarModelClick(view, carModel);
            }
        }
    }

    /**
     * CarModelHeader ViewHolder
     */
    public class CarModelHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView headerView;
        TextView titleView;
        private OnCarModelClickListener listener;

        public CarModelHeaderViewHolder(View view, OnCarModelClickListener listener) {
            super(view);
            headerView = view.findViewById(R.id.tv_header);
            titleView = view.findViewById(R.id.tv_title);
            this.listener = listener;
            // Only the title takes clicks here, so a tap on the catalog heading does nothing.
            titleView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                CarModel carModel = carModels.get(position);
                listener.onCarModelClick(view, carModel);
            }
        }
    }


    /**
     * 定义CarModel的点击事件
     */
    public interface OnCarModelClickListener {
        void onCarModelClick(View view, CarModel dto);
    }
}
