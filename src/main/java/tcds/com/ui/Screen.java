package tcds.com.ui;

/**
 * Plain holder for a screen size in dp, filled by HostJsScope.getScreen.
 */
public class Screen {
	private int width;
	private int height;
	public Screen(int widht,int height){
		this.width=widht;
		this.height=height;
	}

}
