package app.schedule

/** The runnable BarcodeWriter.postCount posts: it hands the code to the writer on the looper's thread. */
class HandleCodeTask(val code: Int, val kind: Int, val writer: BarcodeWriter) : Runnable {
    override fun run() {
        writer.handleCode(code)
    }
}
