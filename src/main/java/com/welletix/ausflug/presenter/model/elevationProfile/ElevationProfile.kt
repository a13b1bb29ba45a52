/*
 * Turns elevation segments and surface ranges into chart data, and carries both lists through an
 * Android Parcel. Derived values are lazy and their delegates are transient, so they are
 * recomputed after unparceling instead of being stored. Surfaces are matched to segments by key.
 * Line-chart entries are sized in data points. Pie-chart entries are merged per surface type as
 * percentages of the whole profile length. Parceling writes each list as a count followed by its
 * items, and the creator reads them back in the same order.
 */
package com.welletix.ausflug.presenter.model.elevationProfile

import android.os.Parcel
import android.os.Parcelable
import com.welletix.ausflug.utils.enums.SurfaceType
import kotlin.math.abs

class ElevationProfile(
        val elevationSegments: List<ElevationSegment>,
        private val surfaceData: List<SurfaceData>
) : Parcelable {

    @delegate:Transient
    val maxElevation: Int by lazy {
        // 0 when no segment has data points. minElevation does the same.
        elevationSegments.filter { it.dataPoints.isNotEmpty() }.maxOfOrNull { it.dataPoints.max() } ?: 0
    }

    @delegate:Transient
    val totalAscent: Int by lazy {
        elevationSegments.sumBy { it.ascent }
    }

    @delegate:Transient
    val totalDescent: Int by lazy {
        elevationSegments.sumBy { it.descent }
    }

    @delegate:Transient
    val minElevation: Int by lazy {
        elevationSegments.filter { it.dataPoints.isNotEmpty() }.minOfOrNull { it.dataPoints.min() } ?: 0
    }

    /**
     * Denominator for pie-chart percentages; a zero total makes percentageForSegment return 0.0
     * instead of dividing.
     */
    @delegate:Transient
    private val totalLength: Double by lazy {
        elevationSegments.sumByDouble { it.length }
    }

    @delegate:Transient
    val lineChartSurfaceData: List<SurfaceCalculationModel> by lazy {
        elevationSegments
                .map { elevation ->
                    val surfaces = surfaceData.flatMap { it.data }.filter { it.key == elevation.key }
                    if (surfaces.isNotEmpty() && elevation.dataPoints.isNotEmpty()) {
                        mapSurfaces(surfaces, elevation.dataPoints.size)
                    } else {
                        listOf()
                    }
                }
                .flatten()
    }

    @delegate:Transient
    val pieChartData: List<SurfaceCalculationModel> by lazy {
        // Merges entries per type, e.g. two of one type at 2.0/20.0 and 1.0/10.0 become 3.0/30.0;
        // types summing to zero percent are dropped and the rest are ordered largest first.
        pieChartSurfaceCalculations
                .map { it.type }
                .toSet()
                .map { type ->
                    val calculationsForType = pieChartSurfaceCalculations.filter { it.type == type }
                    SurfaceCalculationModel(
                            calculationsForType.sumByDouble { it.distance }, //distance
                            calculationsForType.sumByDouble { it.percentage }, //percentage
                            type
                    )
                }.filter { it.percentage > 0.0 }
                .sortedByDescending { it.percentage }
                .toList()
    }

    @delegate:Transient
    private val pieChartSurfaceCalculations by lazy {
        elevationSegments
                .map { elevation ->
                    val surfaces = surfaceData.flatMap { it.data }.filter { it.key == elevation.key }
                    // Passes the whole profile length, so percentages are shares of the full
                    // route, not of this segment.
                    distanceForSegmentSurfaces(surfaces, totalLength, elevation.length)
                }.flatten()
    }

    private fun distanceForSegmentSurfaces(surfaces: List<SurfaceSegment>, maxDistance: Double, distance: Double): List<SurfaceCalculationModel> {
        return surfaces.map { surface ->
            val percentageForSurface = percentageForSurface(surface.start, surface.end)
            val distanceForSurface = valueForPercentage(percentageForSurface, distance)
            val percentageForSegment = percentageForSegment(maxDistance, distanceForSurface)
            // valueOf throws IllegalArgumentException when the uppercased type names no
            // SurfaceType constant.
            SurfaceCalculationModel(distanceForSurface, percentageForSegment, SurfaceType.valueOf(surface.type.uppercase()))
        }
    }

    // Surfaces covering less than one data point are skipped
    private fun mapSurfaces(surfaces: List<SurfaceSegment>, dataPointsSize: Int): List<SurfaceCalculationModel> {
        var startDistancePercentage = 0.0
        return surfaces.mapNotNull { surface ->
            val surfaceModel = mapSurface(surface, startDistancePercentage, dataPointsSize.toDouble())
            // Advances even when the surface was dropped, so the next surface's width starts at
            // this end, not at its own start.
            startDistancePercentage = surface.end
            surfaceModel
        }
    }

    private fun mapSurface(surface: SurfaceSegment, currentDistance: Double, dataPointsSize: Double): SurfaceCalculationModel? {
        val percentage = surface.end - currentDistance
        // Here distance counts data points and percentage stays a fraction: with 50 points, ends
        // of 0.1 then 0.3 give 0.2 and 10.0, and widths under 0.02 fall below 1 and are skipped.
        val distance = dataPointsSize * percentage
        return if (distance >= 1) {
            SurfaceCalculationModel(distance, percentage, SurfaceType.valueOf(surface.type.uppercase()))
        } else {
            null
        }
    }

    private fun percentageForSurface(start: Double, end: Double) = abs(end - start)

    /**
     * Gives a percent-scale value by dividing by one hundredth of maxDistance.
     */
    private fun percentageForSegment(maxDistance: Double, distance: Double) = if (maxDistance > 0) (distance / (maxDistance / 100)) else 0.0

    private fun valueForPercentage(percentage: Double, distance: Double) = distance * percentage
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The count comes before the items so createFromParcel knows how many to read; both
            // lists must keep this order.
            writeInt(elevationSegments.size)
            for (i in elevationSegments.indices) {
                elevationSegments[i].writeToParcel(out, flags)
            }
            writeInt(surfaceData.size)
            for (i in surfaceData.indices) {
                surfaceData[i].writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ElevationProfile> {
        override fun createFromParcel(parcel: Parcel): ElevationProfile {
            // Segments are read before surfaces because the arguments are evaluated left to right,
            // matching writeToParcel.
            return ElevationProfile(parcel.run {
                val count = readInt()
                List(count) {
                    ElevationSegment.CREATOR.createFromParcel(parcel)
                }
            }, parcel.run {
                val count = readInt()
                List(count) {
                    SurfaceData.CREATOR.createFromParcel(parcel)
                }
            })
        }

        override fun newArray(size: Int): Array<ElevationProfile?> {
            return arrayOfNulls(size)
        }

    }

}
