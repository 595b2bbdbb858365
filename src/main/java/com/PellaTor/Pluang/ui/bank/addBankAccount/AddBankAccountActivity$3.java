/*
 * Filters the bank picker as the user types. Each change rebuilds the adapter's list from the
 * activity's full converted bank list, keeping entries whose display name contains the text,
 * ignoring case. It then shows either the list or the no-result view.
 */
package com.pellator.Pluang.ui.bank.addBankAccount;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Filters the bank list of the selection dialog by the typed search text
class AddBankAccountActivity$3 implements TextWatcher
{
/**
 * Shared with the activity: its convertedBanks is the unfiltered source, and its adapter receives
 * each filtered list.
 */
public final AddBankAccountActivity activity;
public final RecyclerView bankList;
public final AppCompatTextView emptyView;

public AddBankAccountActivity$3(AddBankAccountActivity activity, RecyclerView bankList, AppCompatTextView emptyView){
        this.activity = activity;
        this.bankList = bankList;
        this.emptyView = emptyView;
        }

@Override
public final void beforeTextChanged(CharSequence charSequence,int start,int count,int after){
        }

@Override
public final void onTextChanged(CharSequence charSequence,int start,int before,int count){
        }

@Override
public final void afterTextChanged(Editable s){
        String newText = s.toString();

        ArrayList<ConvertedDataBank> bankListNew = new ArrayList<ConvertedDataBank>();
        for(ConvertedDataBank eachConvertedBank:(ArrayList<ConvertedDataBank>) activity.convertedBanks){
        String bankName = eachConvertedBank.bankName.toLowerCase();
        if(bankName.contains(newText.toLowerCase())){
        bankListNew.add(eachConvertedBank);
        }
        }
        // Only a full match keeps the highlight at index topPriorityCount, for example empty
        // search text, which every name contains. A narrower result, such as 3 of 40 banks, resets
        // it to DEFAULT_POSITION, which is 0.
        if(bankListNew.size()==activity.convertedBanks.size()){
        activity.adapter.selectedIndex=activity.topPriorityCount;
        }else{
        activity.adapter.selectedIndex=AddBankAccountActivity.DEFAULT_POSITION;
        }
        activity.adapter.banks=bankListNew;
        activity.adapter.notifyDataSetChanged();

        if(bankListNew.size()==0){
        emptyView.setVisibility(View.VISIBLE);
        bankList.setVisibility(View.GONE);
        }else{
        emptyView.setVisibility(View.GONE);
        bankList.setVisibility(View.VISIBLE);
        }
        }
        }
