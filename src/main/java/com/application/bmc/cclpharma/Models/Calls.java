package com.application.bmc.cclpharma.Models;

/**
 * A saved call's row id.
 */
public class Calls {
    public int _ID;
}
