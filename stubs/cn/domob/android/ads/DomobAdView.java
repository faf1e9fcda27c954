package cn.domob.android.ads;

/**
 * Stand-in for Domob's ad view: the project only declares a field of this type.
 */
public class DomobAdView {
}
