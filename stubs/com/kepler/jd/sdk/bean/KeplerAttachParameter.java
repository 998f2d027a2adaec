/*
 * Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry here serves:
 * extra values sent along when opening a JD page.
 */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
