/*
 * Binds PopupItem rows, each with a text and a check box, to a RecyclerView. In edit mode a tap
 * selects that row alone: all items are unchecked, the listener is told, the tapped item is
 * checked and the list is redrawn. Outside edit mode, rows only show each item's stored check
 * state and take no taps.
 */
package com.hihonor.adsdk.tools.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.adsdk.tools.R;

import java.util.List;

public class ToolsPopupListAdapter extends RecyclerView.Adapter<ToolsPopupListAdapter.ViewHolder> {

    private final boolean isEditMode;

    /**
     * The adapter keeps the caller's list and writes check flags into its items, so the caller
     * sees the selection.
     */
    private final List<PopupItem> mList;

    public ToolsPopupListAdapter(boolean isEditMode, @NonNull List<PopupItem> list) {
        this.isEditMode = isEditMode;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return !mList.isEmpty() ? mList.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(PopupItem item);
    }

    private OnItemClickListener mItemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(mList.get(position), isEditMode);
        if (isEditMode) {
            // position is captured at bind time, so the tap acts on the item bound at that
            // position.
            holder.itemView.setOnClickListener(v -> {
                for (PopupItem item : mList) {
                    item.setCheck(false);
                }
                // The listener fires before the tapped item is checked, so inside onItemClick
                // every item, the tapped one included, still reads false.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mList.get(position));
                }
                mList.get(position).setCheck(true);
                notifyDataSetChanged();
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tools_popupwindow, parent, false);
        return new ViewHolder(viewHolder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemText;
        private final CheckBox itemCheckBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.popup_item_text);
            itemCheckBox = itemView.findViewById(R.id.pop_item_cb);
        }

        public void bindData(@NonNull PopupItem item, boolean isEditable) {
            itemText.setText(item.getText());
            itemCheckBox.setClickable(isEditable);
            // In edit mode the box is always checked, and only its visibility marks the selection.
            // For example, with three items and the second selected, only the second row shows a
            // tick.
            if (isEditable) {
                itemCheckBox.setChecked(true);
                itemCheckBox.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
            } else {
                itemCheckBox.setChecked(item.isCheck());
            }
        }
    }
}
