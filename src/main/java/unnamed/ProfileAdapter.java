/*
 * Binds each ProfileItem's image and three strings to one cell, reusing cells the list recycles.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import zennotec.glmno.R;

/**
 * Shows each profile of a country grid in the given cell layout (item_detail).
 */
public class ProfileAdapter extends ArrayAdapter<ProfileItem> {
    private final int layout;

    public ProfileAdapter(Context context, int layout, List<ProfileItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Otherwise the layout is inflated against parent with
        // attachToRoot false, which gives the cell layout params without adding it to parent.
        View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        // Every field is rewritten on each call, so a recycled cell keeps nothing from its
        // previous item. The layout must contain all four ids with matching view types, or a cast
        // or lookup fails.
        ProfileItem item = getItem(position);
        ((ImageView) cell.findViewById(R.id.iv_final)).setImageResource(item.image);
        ((TextView) cell.findViewById(R.id.tv_name)).setText(item.name);
        ((TextView) cell.findViewById(R.id.tv_interest)).setText(item.relation);
        ((TextView) cell.findViewById(R.id.tv_city)).setText(item.city);
        return cell;
    }
}
