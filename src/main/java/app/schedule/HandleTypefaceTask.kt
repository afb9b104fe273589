package app.schedule

import android.graphics.Typeface

/** The runnable BarcodeWriter.postTypeface posts: it hands the typeface to the writer on the looper's thread. */
class HandleTypefaceTask(val kind: Int, val writer: BarcodeWriter, val typeface: Typeface?) : Runnable {
    override fun run() {
        writer.handleTypeface(typeface)
    }
}
