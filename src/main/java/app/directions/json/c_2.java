/*
 * Mutable holder with only public fields and no methods or constructor, so every field starts null
 * until a caller assigns it. Two fields hold Point values; the rest are lists, strings and
 * Booleans.
 */
package app.directions.json;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

    public Boolean A;

    public String B;

    public String C;

    public String D;

    public String E;

    public String F;

    public ArrayList a;

    public ArrayList b;

    public List c;

    public ArrayList d;

    public Point e;

    public Point f;

    public List g;

    public ArrayList h;

    public List i;

    public ArrayList j;

    public String k;

    public String l;

    public ArrayList m;

    public String n;

    public String o;

    public Boolean p;

    public String q;

    public String r;

    public String s;

    public String t;

    public Boolean u;

    public Boolean v;

    public String w;

    public String x;

    public Boolean y;

    public Boolean z;
}
