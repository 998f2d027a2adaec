package com.lantevan.modal;

/**
 * Route asked for by a web page, with the order and amount for the cashier.
 */
public class JumpToAppBean {

    private String route;
    private String price;
    private String id;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
