// Stand-in for MPAndroidChart's IPieDataSet (not served): a data set a PieChart draws.
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet {
}
