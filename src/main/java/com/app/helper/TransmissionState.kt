/*
 * Holds the shared state for sending media files to another device over TCP and for receiving
 * them, and runs both sides. startTransmission sends a copy of mediaList to address, one file per
 * connection. It records each file's status in statusMap and posts SendFileEvent. receiveOnce
 * handles at most one incoming connection per call and opens the server socket when it is needed.
 * Each connection carries a UTF name, a long length and the bytes, and the receiver answers with a
 * boolean once the file is written.
 */
package com.app.helper

import calsavia.com.kfjievfvn.App
import calsavia.com.kfjievfvn.entity.TransmissionStatusModel
import calsavia.com.kfjievfvn.entity.event.ReceiveFileEvent
import calsavia.com.kfjievfvn.entity.event.SendFileEvent
import calsavia.com.kfjievfvn.entity.event.TransmissionType
import com.quexin.pickmedialib.MediaItem
import com.quexin.pickmedialib.MediaUtils
import org.greenrobot.eventbus.EventBus
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException

/**
 * 互传的状态：发送方的文件、地址和类型，接收方的状态和信息；
 * 每个文件走一条 TCP 连接：文件名、长度、内容，接收方存好后回一个确认。
 */
object TransmissionState {

    /** 默认端口，可用系统属性 transmission.port 改 */
    const val DEFAULT_PORT = 52013

    /**
     * Read on each access, so a changed system property affects the next connect or server open;
     * Integer.getInteger falls back to DEFAULT_PORT when the property is missing or not a number.
     */
    @JvmStatic
    val port: Int
        get() = Integer.getInteger("transmission.port", DEFAULT_PORT)

    // ---- 发送方 ----
    /** 待发送的文件（发送完清空） */
    @JvmField
    val mediaList = ArrayList<MediaItem>()

    /** 接收方地址（发送完清空） */
    @JvmField
    var address = ""

    /** 1 图片，2 视频，3 音频 */
    @JvmField
    var type = 1

    /** 传输页面未打开 */
    @JvmField
    @Volatile
    var idle = true

    /**
     * Per-file status keyed by index in the sending copy; every access locks the map, because the
     * sender thread writes while getStatus may read from another thread.
     */
    private val statusMap = HashMap<Int, TransmissionStatusModel>()

    // ---- 接收方 ----
    /** 0 等待，1 接收中 */
    @JvmField
    @Volatile
    var receiveState = 0

    /** 已接收的信息 */
    @JvmField
    var infoText = ""

    /** 接收页面已关闭：不再接收 */
    @JvmField
    @Volatile
    var activityDestroyed = true

    @JvmField
    var loopStarted = false

    private var server: ServerSocket? = null

    @JvmStatic
    fun getStatus(position: Int): TransmissionStatusModel? = synchronized(statusMap) { statusMap[position] }

    private fun setStatus(position: Int, type: TransmissionType, progress: Int = 0) {
        synchronized(statusMap) { statusMap[position] = TransmissionStatusModel(position, type, progress) }
        // PROGRESS is posted only while idle is false; SENDING, SUCCESS and FAIL are always
        // posted, and the map is updated in every case.
        if (type != TransmissionType.PROGRESS || !idle) {
            EventBus.getDefault().post(SendFileEvent(position, type))
        }
    }

    /** 逐个发送 mediaList 到 address，最后以 position -1 报告结果 */
    @JvmStatic
    fun startTransmission() {
        // Iterates a copy, so changes to mediaList during sending do not alter this run; the clear
        // at the end still empties the shared list.
        val files = ArrayList(mediaList)
        synchronized(statusMap) { statusMap.clear() }
        var allSent = true
        for ((i, item) in files.withIndex()) {
            setStatus(i, TransmissionType.SENDING)
            // Only IOException marks a file failed and moves on; other exceptions leave the loop,
            // and the final -1 event is not posted.
            val sent = try {
                send(item, i)
                true
            } catch (e: IOException) {
                false
            }
            allSent = allSent && sent
            // A failed file's progress is reset to 0.
            setStatus(i, if (sent) TransmissionType.SUCCESS else TransmissionType.FAIL, if (sent) 100 else 0)
        }
        mediaList.clear()
        address = ""
        // Position -1 carries the overall result: SUCCESS only if every file succeeded, which an
        // empty list also counts as.
        EventBus.getDefault().post(SendFileEvent(-1, if (allSent) TransmissionType.SUCCESS else TransmissionType.FAIL))
    }

    private fun send(item: MediaItem, position: Int) {
        val file = File(item.path)
        Socket().use { socket ->
            socket.connect(InetSocketAddress(address, port), 5000)
            socket.soTimeout = 15000
            val out = DataOutputStream(BufferedOutputStream(socket.getOutputStream()))
            val length = file.length()
            // writeUTF uses a 2-byte length, so a name over 65535 encoded bytes throws
            // UTFDataFormatException, which counts as an IOException.
            out.writeUTF(file.name)
            out.writeLong(length)
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                var sent = 0L
                var percent = 0
                while (true) {
                    val n = input.read(buffer)
                    if (n <= 0) break
                    out.write(buffer, 0, n)
                    sent += n
                    // Posts only when the whole percent changes, at most about 100 events per
                    // file; a zero length counts as 100 to avoid dividing by zero.
                    val now = if (length == 0L) 100 else (sent * 100 / length).toInt()
                    if (now != percent) {
                        percent = now
                        setStatus(position, TransmissionType.PROGRESS, percent)
                    }
                }
            }
            out.flush()
            // Waits for the receiver's boolean; false, or a closed stream (EOFException), fails
            // this file.
            if (!DataInputStream(socket.getInputStream()).readBoolean()) throw IOException("not stored")
        }
    }

    /** 接收一个连接（即一个文件），存入保存目录 */
    @JvmStatic
    fun receiveOnce() {
        // While the receive page is closed, the server socket is released and the call only
        // sleeps, which frees the port and keeps a calling loop from spinning.
        if (activityDestroyed) {
            server?.close()
            server = null
            Thread.sleep(300)
            return
        }
        val srv = server ?: try {
            // Opened on demand and kept across calls; the 500 ms accept timeout lets each call
            // return, so activityDestroyed is checked again.
            ServerSocket(port).also { it.soTimeout = 500; server = it }
        } catch (e: IOException) {
            // Port busy or not bindable: wait, and try again on a later call.
            Thread.sleep(1000)
            return
        }
        val socket = try {
            srv.accept()
        } catch (e: SocketTimeoutException) {
            return
        } catch (e: IOException) {
            // Clearing the reference makes the next call open a new server socket.
            server = null
            return
        }
        // use closes the connection once receive returns, on success or failure.
        socket.use { receive(it) }
    }

    private fun receive(socket: Socket) {
        var name = ""
        var file: File? = null
        try {
            socket.soTimeout = 15000
            val input = DataInputStream(BufferedInputStream(socket.getInputStream()))
            // Only the last path segment of the sent name is kept, so directory parts are dropped
            // and the file goes directly into saveDir.
            name = File(input.readUTF()).name
            var left = input.readLong()
            // The receiving state is set only after the header is read; finally puts it back to 0
            // on every outcome.
            receiveState = 1
            append("正在接收：$name\n")
            val dir = App.getContext().saveDir
            file = File(dir, name)
            // An existing name gets a millisecond-timestamp prefix instead of being overwritten.
            if (file.exists()) file = File(dir, "${System.currentTimeMillis()}_$name")
            FileOutputStream(file).use { out ->
                val buffer = ByteArray(8192)
                while (left > 0) {
                    // Never reads past the announced length, so the acknowledgement can follow on
                    // the same connection; e.g. 10000 bytes arrive as 8192, then 1808.
                    val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
                    // The sender closed early; the catch deletes the partial file.
                    if (n < 0) throw EOFException()
                    out.write(buffer, 0, n)
                    left -= n
                }
            }
            // The acknowledgement is sent only after the file is fully written and closed.
            DataOutputStream(socket.getOutputStream()).apply { writeBoolean(true); flush() }
            MediaUtils.notifyNewFile(App.getContext(), file.absolutePath)
            append("接收完成：${file.absolutePath}\n")
        } catch (e: IOException) {
            // If the failure came before a name was read, file is still null and nothing is
            // deleted, and the message shows an empty name.
            file?.delete()
            append("接收失败：$name\n")
        } finally {
            receiveState = 0
        }
    }

    private fun append(line: String) {
        // infoText keeps the whole log; each new line is also posted on its own.
        infoText += line
        EventBus.getDefault().post(ReceiveFileEvent(line))
    }
}
