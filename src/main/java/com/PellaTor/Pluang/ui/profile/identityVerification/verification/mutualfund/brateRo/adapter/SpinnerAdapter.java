/*
 * Supplies a spinner or dropdown with string items, drawing each into the text1 view of the
 * custom_autocomplete_textview layout through ArrayAdapter's own inflation. Its overrides defer to
 * the base class and keep every row selectable.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.brateRo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.PellaTor.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
    /**
     * The same list object is handed to the base adapter, so the adapter's rows and this field
     * stay in step.
     */
    public final List<String> items;

    public SpinnerAdapter(Context context, ArrayList<String> items) {
        super(context, R.layout.custom_autocomplete_textview, R.id.text1, items);
        this.items = items;
        LayoutInflater inflater =
                (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent){
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    /**
     * Every position reports enabled, so no dropdown row is greyed out or blocked from selection.
     */
    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
}
