package com.pellator.Pluang.ui.assets.gold.quataRel.model;

/**
 * A way to receive withdrawn gold (its name and what it costs), and whether the user picked it.
 */
public class ChooseDeliveryModel {
    public final String name;
    public final long fee;
    public boolean selected = false;

    public ChooseDeliveryModel(String name, long fee) {
        this.name = name;
        this.fee = fee;
    }
}
