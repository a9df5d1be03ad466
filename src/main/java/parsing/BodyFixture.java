package parsing;

import java.util.ArrayList;

/**
 * Holds the polygons of one parsed fixture; the list is null until set.
 */
public class BodyFixture {
	private ArrayList<BodyPolygon> polygonList;

	/**
	 * @return the polygonList
	 */
	public ArrayList<BodyPolygon> getPolygonList() {
		return polygonList;
	}

	/**
	 * @param polygonList
	 *            the polygonList to set
	 */
	public void setPolygonList(ArrayList<BodyPolygon> polygonList) {
		this.polygonList = polygonList;
	}
}
