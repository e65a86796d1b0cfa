/*
 * Concrete adapter that takes all its behaviour unchanged from HowItWorksBaseAdapter.
 */
package com.renrizo.app.ui.support.howitworks;

public class HowItWorksDetailsAdapter extends HowItWorksBaseAdapter {}
