/*
 * Static helpers that measure device storage with StatFs, turn byte counts into text in two
 * styles, and assemble a plain-text memory and storage report. getMemoryReport pulls system memory
 * figures from ActivityManager, heap figures from Runtime and the four storage figures from the
 * helpers below. It formats each byte count with formatStorageSize.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {
    public static long getInternalTotalBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total blocks times block size. The available variants below count only the blocks free
        // to apps.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }
    /**
     * Divides by 1024 at most twice, truncating, then adds thousands separators. So 5,000,000
     * becomes 4882 KB and then 4MB, while 2,000,000,000 becomes 1,907MB. Values under 1024,
     * including the -1 the external helpers return, get no suffix.
     */
    public static String formatStorageSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder storageSize = new StringBuilder(Long.toString(size));

        // insert thousands separators
        int commaOffset = storageSize.length() - 3;
        while (commaOffset > 0) {
            storageSize.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) storageSize.append(suffix);
        return storageSize.toString();
    }
    public static String formatHumanReadableSize(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        // The exponent is how many whole powers of the unit fit. With si false, 1536 bytes gives
        // exp 1, prefix "Ki" and "1.5 KiB"; with si true, 1500 gives "1.5 kB". Formatting uses the
        // default locale, so the decimal mark can vary.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
    public static String getMemoryReport(Context context) {
        String report = "";
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(memoryInfo);
        report += "/memory/\n";
        report += "/total:" + memoryInfo.totalMem + "/avail:" + memoryInfo.availMem + "/threshold:" + memoryInfo.threshold + "\n";
        report += "/Memory:" + am.getMemoryClass() + "/\n";
        report += "/LargeMemory:" + am.getLargeMemoryClass() + "/\n";

        report += "Dalvik maxMemory : " + StorageUtils.formatStorageSize(Runtime.getRuntime().maxMemory()) + "\n";
        long totalMemory = Runtime.getRuntime().totalMemory();
        report += "Dalvik totalMemory : " + StorageUtils.formatStorageSize(totalMemory) + "\n";
        long freeMemory = Runtime.getRuntime().freeMemory();
        report += "Dalvik freeMemory : " + StorageUtils.formatStorageSize(freeMemory) + "\n";
        // Allocated heap is the part of the current heap that is not free: total minus free.
        report += "Dalvik allocated : " + StorageUtils.formatStorageSize(totalMemory - freeMemory) + "\n";

        report += "Internal capacity : " + StorageUtils.formatStorageSize(StorageUtils.getInternalTotalBytes()) + "\n";
        report += "Interanl available capacity : " + StorageUtils.formatStorageSize(StorageUtils.getInternalAvailableBytes()) + "\n";
        report += "External capacity : " + StorageUtils.formatStorageSize(StorageUtils.getExternalTotalBytes()) + "\n";
        report += "External available capacity : " + StorageUtils.formatStorageSize(StorageUtils.getExternalAvailableBytes()) + "\n";
        return report;
    }
    /**
     * A read-write mount always counts, and a read-only mount counts only when write access isn't
     * required.
     */
    public static boolean isExternalStorageUsable(boolean requireWriteAccess) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else if (!requireWriteAccess && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    public static long getInternalAvailableBytes() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static long getExternalTotalBytes() {
        // Both external helpers require a writable mount and return -1 otherwise, which the report
        // prints as "-1".
        if (!isExternalStorageUsable(true)) return -1;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getExternalAvailableBytes() {
        if (!isExternalStorageUsable(true)) return -1;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
