/*
 * Defines four support page descriptors as key, title and group; the first uses the bare group
 * name as its title.
 */
package com.renrizo.app;

public class SupportPages {
    public static final String[] supportPage = new String[] {"support","Support","Support"};
    public static final String[] supportFaqPage = new String[] {"support_faq","Support - FAQ","Support"};
    /**
     * The list and details variants are told apart by parenthesized suffixes in their titles.
     */
    public static final String[] supportHowItWorksListPage = new String[] {"support_how_it_works_list","Support - How it works (List)","Support"};
    public static final String[] supportHowItWorksDetailsPage = new String[] {"support_how_it_works_details","Support - How it works (Details)","Support"};
}
