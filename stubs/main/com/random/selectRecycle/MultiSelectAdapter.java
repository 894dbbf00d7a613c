/* Stand-in (stubs/) for the selectRecycle library's MultiSelectAdapter: a RecyclerView adapter
   that keeps a selection mode and a set of selected items, and tells subclasses per row. */
package com.random.selectRecycle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class MultiSelectAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> dataList;
    private final Set<T> selected = new LinkedHashSet<>();
    private boolean selectedState;

    public MultiSelectAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setSelectedState(boolean on) {
        selectedState = on;
        if (!on) {
            selected.clear();
        }
        notifyDataSetChanged();
    }

    public boolean isInSelectedState() {
        return selectedState;
    }

    public void selectItem(T item) {
        if (selected.add(item)) {
            notifyRow(item);
        }
    }

    public void unSelectItem(T item) {
        if (selected.remove(item)) {
            notifyRow(item);
        }
    }

    /** The selected items in data order, as a new list. */
    public List<T> getSelectedItems() {
        List<T> result = new ArrayList<>();
        for (T item : dataList) {
            if (selected.contains(item)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = dataList.get(position);
        if (selected.contains(data)) {
            onItemSelected(position, data, holder);
        } else {
            onCancelSelected(position, data, holder);
        }
    }

    public abstract void onItemSelected(int position, T data, VH viewHolder);

    public abstract void onCancelSelected(int position, T data, VH viewHolder);

    private void notifyRow(T item) {
        int index = dataList.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
