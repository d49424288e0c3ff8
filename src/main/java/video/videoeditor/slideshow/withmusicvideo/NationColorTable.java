/*
 * Picks one of two fixed integer tables according to the "nation" string resource, with "kor"
 * selecting stateOrderA and any other value stateOrderB, and reads rows and cells from it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

public class NationColorTable {

    private String nation;
    private int[][] table;

    public NationColorTable(Context context){
        table = DrawableStates.stateOrderA;
        nation = context.getResources().getString(R.string.nation);
        if (nation.equals("kor")){
            table = DrawableStates.stateOrderA;
        }else{
            table = DrawableStates.stateOrderB;
        }
    }

    public int getTableCount(){
        // Every branch yields 9, whatever the nation value.
        int count = 9;
        if(nation.equals("kor")){
            count = 9;
        }else{
            count = 9;
        }
        return count;
    }

    /**
     * row and column are not range-checked, so out-of-range values throw
     * ArrayIndexOutOfBoundsException.
     */
    public int getRowLength(int row){
        return table[row].length;
    }

    public int getValue(int row, int column){
        return table[row][column];
    }
}
