package com.zentavex.gunsimulator;

/** The data-binding variable ids (made by the data-binding compiler in a usual build). */
public class BR {
    /**
     * _all (0) stands for every variable; id 1 is taken by BindingVariables.dialog.
     */
    public static final int _all = 0;
    public static final int fragment = 2;
    public static final int viewModel = 3;
}
