package parsing;

import java.util.ArrayList;

/**
 * A parsed body: its name and its fixtures. The getter returns the stored list itself, so changes
 * through it alter this object.
 */
public class ParseBody {
	private ArrayList<BodyFixture> fixtureList;
	private String name;

	/**
	 * @return the fixtureList
	 */
	public ArrayList<BodyFixture> getFixtureList() {
		return fixtureList;
	}

	/**
	 * @param fixtureList
	 *            the fixtureList to set
	 */
	public void setFixtureList(ArrayList<BodyFixture> fixtureList) {
		this.fixtureList = fixtureList;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
}
