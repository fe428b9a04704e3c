/*
 * Opens the theme and stop popups through the bridge and checks what each tap sends back to the
 * page.
 */
package tcds.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.tcds.R;

import org.junit.Test;

public class ThemeStopWindowTest extends PageTest {

	private String text(int id) {
		return ((TextView) popup(id)).getText().toString();
	}

	@Test
	public void chooseThemeReportsTappedLabel() {
		call("chooseTheme", 0, FN);
		// all_bg closes the popup without a callback, so the last load is still the home page.
		popup(R.id.all_bg).performClick();
		assertFalse(popup().isShowing());
		assertEquals(WebActivity.HOME_URL, lastLoaded());
		call("chooseTheme", 0, FN);
		popup(R.id.sd_view).performClick();
		assertEquals(callback("圣诞"), lastLoaded());
		assertFalse(popup().isShowing());
	}

	@Test
	public void chooseThemeOKShowsThePreview() {
		String[] themes = {"新年", "生日", "圣诞", "示爱", "其他"};
		// The preview image expected for each theme label, in the same order as themes.
		int[] images = {R.drawable.xn, R.drawable.sd, R.drawable.sd, R.drawable.yulan1, R.drawable.yulan1};
		for (int i = 0; i < themes.length; i++) {
			call("chooseThemeOK", 0, themes[i], FN);
			ImageView preview = (ImageView) popup(R.id.theme_ok);
			// The theme is the assertion message, so a failure names the theme that showed the
			// wrong image.
			assertEquals(themes[i], images[i], shadowOf(preview.getDrawable()).getCreatedFromResId());
			popup(R.id.go_back).performClick();
			assertFalse(popup().isShowing());
		}
		assertEquals(WebActivity.HOME_URL, lastLoaded());
	}

	@Test
	public void chooseStopShowsTextsAndReportsButtons() {
		int[] buttons = {R.id.stop, R.id.advance, R.id.chewei, R.id.all_bg};
		String[] words = {"停车", "预约", "车位", "关闭"};
		for (int i = 0; i < buttons.length; i++) {
			// The null second argument is checked below as leaving addr_tet with its fixed default
			// text.
			call("chooseStop", "一号停车场", null, "5元/小时", FN);
			assertEquals("一号停车场", text(R.id.addr_txt_info));
			assertEquals("地址", text(R.id.addr_tet));
			assertEquals("5元/小时", text(R.id.price_txt));
			popup(buttons[i]).performClick();
			// Each button reports its own word through callback index 0 and closes the popup.
			assertEquals(callback(words[i]), lastLoaded());
			assertFalse(popup().isShowing());
		}
	}
}
