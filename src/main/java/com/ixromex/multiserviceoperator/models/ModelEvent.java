/*
 * Unlike the response models, this class has setters: it is filled and then posted, and
 * subscribers read it. Nothing checks that any field was set, so unset fields read as null.
 */
package com.ixromex.multiserviceoperator.models;

/**
 * Event posted on the EventBus when a saved card is chosen for a checkout.
 */
public class ModelEvent {
    private String payment_option;
    private String payment_option_name;
    private String card_id;

    public String getPayment_option() {
        return payment_option;
    }

    public void setPayment_option(String payment_option) {
        this.payment_option = payment_option;
    }

    public String getPayment_option_name() {
        return payment_option_name;
    }

    public void setPayment_option_name(String payment_option_name) {
        this.payment_option_name = payment_option_name;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
