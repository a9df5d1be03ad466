package parsing;

import java.util.ArrayList;

/**
 * Holds the vertices of one parsed polygon; the list is stored as given.
 */
public class BodyPolygon {
	private ArrayList<BodyVertex> vertexList;

	/**
	 * @return the vertexList
	 */
	public ArrayList<BodyVertex> getVertexList() {
		return vertexList;
	}

	/**
	 * @param vertexList
	 *            the vertexList to set
	 */
	public void setVertexList(ArrayList<BodyVertex> vertexList) {
		this.vertexList = vertexList;
	}
}
