/*
 * Adapter for a custom-field spinner. Its list is the field's name, with an asterisk when the
 * field is required, followed by the field's options. Row 0 acts as a placeholder drawn in the
 * hint color, and every other row uses the normal text color. Views for the closed spinner are
 * inflated fresh on each call. Drop-down rows reuse convertView through a tagged ViewHolder and
 * hide the divider under the last row.
 */
package com.renrizo.app.ui.signup.view.field;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SignUpSpinnerItemBinding;
import com.renrizo.app.model.network.CustomField;

import java.util.ArrayList;
import java.util.List;

public class SignUpSpinnerAdapter extends BaseAdapter {
    private List<String> items = new ArrayList<>();
    private Context context;

    public SignUpSpinnerAdapter(Context context, CustomField field) {
        this.context = context;

        // With a null field the list stays empty and getCount returns 0.
        if (field != null) {
            items = new ArrayList<>();
            String title = field.getName();
            title = field.isRequired() ? (title + "*") : title;
            items.add(title);
            items.addAll(field.getOptions());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public int indexOfItem(String item) {
        // The placeholder title at index 0 also matches; null or any text not in the list gives
        // -1.
        if (item != null && items != null && items.contains(item)) {
            return items.indexOf(item);
        } else {
            return -1;
        }
    }

    @Override
    public long getItemId(int i) {
        if (items.size() > 0) {
            // When all items are distinct, the id equals the position; two equal option texts
            // share the id of the first one.
            return items.indexOf(items.get(i));
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.sign_up_spinner_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_option);
        String item = items.get(position);
        tv.setText(item);
        tv.setTextColor(context.getResources().getColor(position == 0 ? R.color.default_hint : R.color.default_text));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            SignUpSpinnerItemBinding binding = SignUpSpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false);
            holder = new ViewHolder(binding);
            // The holder is stored as the root's tag, so a recycled convertView hands its binding
            // back in the else branch.
            holder.binding.getRoot().setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = items.get(position);
        holder.binding.optionTextView.setText(item);
        holder.binding.optionTextView.setTextColor(context.getResources().getColor(position == 0 ? R.color.default_hint : R.color.default_text));
        // For example, with a title and three options the last position is 3, so only that row has
        // no divider.
        holder.binding.dividerLayout.setVisibility((position == items.size() - 1) ? View.GONE : View.VISIBLE);

        return holder.binding.getRoot();
    }

    public static class ViewHolder {
        SignUpSpinnerItemBinding binding;

        public ViewHolder(SignUpSpinnerItemBinding binding) {
            this.binding = binding;
        }
    }
}
