/*
 * Supplies a spinner or dropdown with SpinnerModel items, drawing each into the text1 view of the
 * custom_autocomplete_textview layout. ArrayAdapter fills that text from each item's toString; the
 * overrides defer to the base class and keep every row selectable.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.mutualfund.personalData.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.PellaTor.R;
import com.pellator.domain.model.userProfile.SpinnerModel;

import java.util.List;

public class PersonalDataSpinnerAdapter extends ArrayAdapter<SpinnerModel> {
    /**
     * The same list object is passed to the base adapter, so callers can map a selected position
     * back to its SpinnerModel.
     */
    public final List<SpinnerModel> items;

    public PersonalDataSpinnerAdapter(Context context, List<SpinnerModel> items) {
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

    @Override
    public final boolean isEnabled(int position) {
        // Every position reports enabled, so all rows can be chosen.
        return true;
    }
}
