package com.app.download.points;

/**
 * A catalogue item as the item manager wrappers hand it out.
 */
public class Item implements PointItem {
    private final String id;
    /**
     * A negative price is a bonus: -20 grants 20 points, while 300 costs 300.
     */
    private final int price;

    public Item(String id, int price) {
        this.id = id;
        this.price = price;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getPrice() {
        return price;
    }
}
