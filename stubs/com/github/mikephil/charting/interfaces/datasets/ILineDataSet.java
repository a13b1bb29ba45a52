// Stand-in for MPAndroidChart's ILineDataSet (not served): a data set a LineChart draws.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
