/*
 * Binds a list of MainBean rows to list items, setting each row's background, name and icon from
 * the bean at that position. A row view is inflated once, with a holder caching its three child
 * views stored in its tag, so a recycled view skips the lookups.
 */
package com.app.android.chahuo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ListViewAdapter extends BaseAdapter {

    private Context context;

    private List<MainBean> mainBeans;

    public ListViewAdapter(Context context, List<MainBean> mainBeans) {
        this.context = context;
        this.mainBeans = mainBeans;
    }

    @Override
    public int getCount() {
        return mainBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return mainBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null){
            vh = new ViewHolder();
            // Passing the parent with attachToRoot false lets the layout params resolve against
            // the list without adding the row, which the list does itself.
            view = LayoutInflater.from(context).inflate(R.layout.layout_listview_item,viewGroup,false);
            vh.llItem = view.findViewById(R.id.ll_lv_item);
            vh.ivIcon = view.findViewById(R.id.iv_lv_item);
            vh.tvName = view.findViewById(R.id.tv_lv_item);
            view.setTag(vh);
        }else {
            vh = (ViewHolder) view.getTag();
        }

        // All three fields are set on every call, so a reused view keeps nothing from its previous
        // row.
        vh.llItem.setBackgroundResource(mainBeans.get(i).getBackground());
        vh.tvName.setText(mainBeans.get(i).getName());
        vh.ivIcon.setImageResource(mainBeans.get(i).getRes());
        return view;
    }

    class ViewHolder{
        ImageView ivIcon;
        TextView tvName;
        LinearLayout llItem;
    }
}
