package e

import android.graphics.Typeface
import app.schedule.BarcodeWriter

/** The runnable BarcodeWriter.postTypeface posts: it hands the typeface to the writer on the looper's thread. */
class FileStoreHolder(val kind: Int, val writer: BarcodeWriter, val typeface: Typeface?) : Runnable {
    override fun run() {
        writer.handleTypeface(typeface)
    }
}
