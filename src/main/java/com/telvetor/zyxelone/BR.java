package com.telvetor.zyxelone;

/**
 * The data-binding variable ids of the app's layouts, as the data-binding compiler numbers them
 * (0 is the "any property" id).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
