/*
 * Holds a screen width and height, set once at construction.
 */
package tcds.com.ui;

public class Screen {
	private int width;
	private int height;
	public Screen(int width,int height){
		this.width=width;
		this.height=height;
	}

}
