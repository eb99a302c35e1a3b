package io.nurse.account.xapp.bean;

/**
 * One common tool of the workbench.
 */
public class CommonToolsBean {
}
