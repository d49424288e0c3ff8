/*
 * Builds the editor's button menus. Each public method creates an EditMenuView with the given
 * listener, sets a mode and adds buttons, then returns it visible with a tag naming the menu. Each
 * addButton call passes an icon, a label and an integer id. The id is independent of the order of
 * the calls, so a menu can add id 3 before id 1. Only the main menu uses mode 0; all the others
 * use mode 1.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class MenuFactory {

	
	
	/**
	 * The ten buttons carry ids 0 through 9, each once, in an order unlike the ids: sort 0,
	 * transition 3, music 1, time 2, sticker 6, text 5, background 8, letter 7, border 9, filter
	 * 4.
	 */
	public static View createMainMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView menu = createMenu(c, listener);
		menu.setMenuMode(0);
		menu.addButton(R.drawable.ic_collections, R.string.edit_sort, 0);
		menu.addButton(R.drawable.ic_view_carousel_white, R.string.edit_transition, 3);
		menu.addButton(R.drawable.ic_audiotrack, R.string.edit_music, 1);
		menu.addButton(R.drawable.ic_time_24dp, R.string.edit_time, 2);
		menu.addButton(R.drawable.ic_sticker, R.string.edit_sticker, 6);

		 menu.addButton(R.drawable.ic_subtitles, R.string.edit_text, 5);
		menu.addButton(R.drawable.ic_backg, R.string.edit_photo_back, 8);

		menu.addButton(R.drawable.icon_letter, R.string.edit_letter, 7);
		menu.addButton(R.drawable.ic_rounded_corner, R.string.edit_photo_border, 9);
		 menu.addButton(R.drawable.ic_movie_filter, R.string.edit_filter, 4);
		menu.setVisibility(View.VISIBLE);
		menu.setTag("main");
		return menu;
		
		
		
	}
	

	
	/**
	 * Shared by every public method, so each menu gets its listener before any button is added.
	 */
	private static EditMenuView createMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView result = new EditMenuView(c);
		result.setListener(listener);
		return result;
	}
	
	/**
	 * "Off" is id 0 and the named transitions use 2 through 13. Pop, flop, dissolve and flick are
	 * 10 to 13, the push directions 2 to 5 and the cover directions 6 to 9; id 1 is not used.
	 */
	public static View createTransitionMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView menu = createMenu(c, listener);
		
		menu.setMenuMode(1);
		menu.addButton(R.drawable.icon_forbidden_white, R.string.edit_trans_off, 0);
		menu.addButton(R.drawable.ic_pop, R.string.edit_trans_pop, 10);
		menu.addButton(R.drawable.ic_flop, R.string.edit_trans_flop, 11);
		menu.addButton(R.drawable.ic_dissolve, R.string.edit_trans_dissolve, 12);
		menu.addButton(R.drawable.ic_flick_, R.string.edit_trans_flick, 13);
		menu.addButton(R.drawable.ic_push_left, R.string.edit_trans_pushleft, 2);
		menu.addButton(R.drawable.ic_push_right, R.string.edit_trans_pushright, 3);
		menu.addButton(R.drawable.ic_push_up, R.string.edit_trans_pushup, 4);
		menu.addButton(R.drawable.ic_push_down, R.string.edit_trans_pushdown, 5);
		menu.addButton(R.drawable.ic_cover_left, R.string.edit_trans_coverleft, 6);
		menu.addButton(R.drawable.ic_cover_right, R.string.edit_trans_coverright, 7);
		menu.addButton(R.drawable.ic_cover_up, R.string.edit_trans_coverup, 8);
		menu.addButton(R.drawable.ic_cover_down, R.string.edit_trans_coverdown, 9);

		menu.setVisibility(View.VISIBLE);
		menu.setTag("transition");
		return menu;
	}
	


	/**
	 * Ids 0 to 5 run in call order: edit, align, effect, font, size, color.
	 */
	public static View createSubtitleMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView menu = createMenu(c, listener);
		menu.setMenuMode(1);
		menu.addButton(R.drawable.ic_mode_edit, R.string.edit_text_edit, 0);
		menu.addButton(R.drawable.ic_text_align, R.string.edit_text_align, 1);
		menu.addButton(R.drawable.ic_toys_white, R.string.edit_text_effect, 2);
		menu.addButton(R.drawable.ic_text_t, R.string.edit_text_font, 3);
		menu.addButton(R.drawable.ic_text_size, R.string.edit_text_size, 4);
		menu.addButton(R.drawable.ic_color_text, R.string.edit_text_color, 5);
		menu.setVisibility(View.VISIBLE);
		menu.setTag("subtitle");
		return menu;
	}
	

	/**
	 * Shares ids 0, 1, 3, 4 and 5 and their labels with the subtitle menu, but id 2 here is speed
	 * rather than effect. Trash, id 6, is added first.
	 */
	public static View createLetterMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView menu = createMenu(c, listener);
		menu.setMenuMode(1);
		menu.addButton(R.drawable.ic_delete, R.string.common_trash, 6);
		menu.addButton(R.drawable.ic_mode_edit, R.string.edit_text_edit, 0);
		menu.addButton(R.drawable.ic_text_align, R.string.edit_text_align, 1);
		menu.addButton(R.drawable.ic_directions_run, R.string.common_speed, 2);
		menu.addButton(R.drawable.ic_text_t, R.string.edit_text_font, 3);
		menu.addButton(R.drawable.ic_text_size, R.string.edit_text_size, 4);
		menu.addButton(R.drawable.ic_color_text, R.string.edit_text_color, 5);
		menu.setVisibility(View.VISIBLE);
		menu.setTag("letter");
		return menu;
	}
	
	
	/**
	 * Ids 1 to 6 in call order, with no id 0: effect, copy, layer up, layer down, flip, mirror.
	 */
	public static View createStickerMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView menu = createMenu(c, listener);
		menu.setMenuMode(1);
		menu.addButton(R.drawable.ic_toys_white, R.string.edit_sticker_effect, 1);
		menu.addButton(R.drawable.ic_content_copy, R.string.edit_sticker_copy, 2);
		menu.addButton(R.drawable.ic_flip_to_front, R.string.edit_sticker_layer_up, 3);
		menu.addButton(R.drawable.ic_flip_to_back, R.string.edit_sticker_layer_down, 4);
		menu.addButton(R.drawable.ic_flip, R.string.edit_sticker_flip, 5);
		menu.addButton(R.drawable.ic_mirror, R.string.edit_sticker_mirror, 6);
		menu.setVisibility(View.VISIBLE);
		menu.setTag("sticker");
		return menu;
	}
	
	
	/**
	 * Original is id 0 and the rest run 3 to 13, with no ids 1 or 2. Rotations are 3 to 5, mirror
	 * 6, flip 7, zoom in 8 and zoom out 9, then moves left, right, up and down take 10 to 13.
	 */
	public static View createPhotoMenu(Context c, EditMenuView.EditMenuListener listener){
		EditMenuView menu = createMenu(c, listener);
		menu.setMenuMode(1);
		menu.addButton(R.drawable.ic_refresh, R.string.edit_photo_original , 0);
		menu.addButton(R.drawable.ic_rotate_90_degrees, R.string.edit_photo_rotate90, 3);
		menu.addButton(R.drawable.ic_rotate_left, R.string.edit_photo_rotateleft, 4);
		menu.addButton(R.drawable.ic_rotate_right, R.string.edit_photo_rotateright, 5);

		menu.addButton(R.drawable.ic_mirror, R.string.edit_photo_mirror, 6);
		menu.addButton(R.drawable.ic_flip, R.string.edit_photo_flip, 7);

		
		menu.addButton(R.drawable.ic_zoom_in, R.string.edit_photo_zoomin, 8);
		menu.addButton(R.drawable.ic_zoom_out, R.string.edit_photo_zoomout, 9);
		menu.addButton(R.drawable.ic_arrow_back, R.string.edit_photo_moveleft, 10);
		menu.addButton(R.drawable.ic_arrow_forward, R.string.edit_photo_moveright, 11);
		menu.addButton(R.drawable.ic_arrow_upward, R.string.edit_photo_moveup, 12);
		menu.addButton(R.drawable.ic_arrow_down, R.string.edit_photo_movedown, 13);
		menu.setVisibility(View.VISIBLE);
		menu.setTag("photoedit");


		return menu;
	}
	
	
	
	
	
	
}
