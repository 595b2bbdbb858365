package com.pellator.Pluang.ui.assets.gold.quataRel.model;

/**
 * A physical gold piece of one weight (grams) and how many of it the user picked to withdraw.
 */
public class ChooseGoldModel {
    public final double weight;
    public int quantity = 0;

    public ChooseGoldModel(double weight) {
        this.weight = weight;
    }
}
