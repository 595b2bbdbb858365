// Stand-in for the GoPay checkout SDK (transaction.ItemDetail), which no registry serves here: one line
// of what is paid for.
package com.lorsaria.sdk.gopaycheckout.core.transaction;

public class ItemDetail {
    private final String id;
    private final String name;
    private final double price;
    private final int quantity;
    private final String category;

    public ItemDetail(String id, String name, double price, int quantity, String category) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.quantity = quantity;
        this.category = category;
    }
}
