/*
 * Groups stateless helpers for the app. Device-model helpers turn model strings into Wi-Fi
 * interface ids, firmware ids, drawables and extender lists using AppConfig tables, with
 * getControllerModelType feeding getControllerLabelImage. Network helpers read the phone's Wi-Fi,
 * site-local and gateway addresses, and getCurrentIpAddress combines the suspending
 * getWifiIpAddress with the interface scan. Other helpers cover password and input checks,
 * EditText filters, root probes chained by isDeviceRooted, parental-control schedule evaluation,
 * cellular signal grading, AES-CBC decryption, JSON field lookup, uptime text and Wi-Fi QR
 * bitmaps. The object holds no mutable state, so calls need no particular order.
 */
package com.telvetor.zyxelone.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.InputFilter
import androidx.annotation.DrawableRes
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirLoginInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleDays
import com.telvetor.zyxelone.model.data.common.SignalStatus
import com.telvetor.zyxelone.model.data.common.SystemDate
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfoProfile
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AppLogger
import unnamed.DrawableIds
import unnamed.StringResourceIds
import com.google.zxing.qrcode.QRCodeWriter as hs1

object AppUtil {

    /**
     * Log tag passed to every AppLogger call in this object.
     */
    const val TAG = "AppUtil"
    /**
     * 取得 AP 或不同 band 的 wifi interface id
     * @param model 為 device 的 model name
     * @param wifiType 為 ssid 的 band type
     */
    fun getWifiInterface(model: String, wifiType: AppConfig.WIFI_TYPE): Int {
        var interfaceId = 2
        // The model check is a case-sensitive substring test, so any name containing this string
        // takes the first table. The 2.4 GHz ids are 1 and 2 in both tables; only 5 GHz and 6 GHz
        // differ, e.g. MAIN_WIFI_5G gives 7 here and 5 otherwise.
        if (model.contains("EE6601")) {
            interfaceId =
                when (wifiType) {
                    AppConfig.WIFI_TYPE.MAIN_WIFI_24G -> 1
                    AppConfig.WIFI_TYPE.GUEST_WIFI_24G -> 2
                    AppConfig.WIFI_TYPE.MAIN_WIFI_5G -> 7
                    AppConfig.WIFI_TYPE.GUEST_WIFI_5G -> 8
                    AppConfig.WIFI_TYPE.MAIN_WIFI_6G -> 13
                    AppConfig.WIFI_TYPE.GUEST_WIFI_6G -> 14
                }
        } else {
            interfaceId =
                when (wifiType) {
                    AppConfig.WIFI_TYPE.MAIN_WIFI_24G -> 1
                    AppConfig.WIFI_TYPE.GUEST_WIFI_24G -> 2
                    AppConfig.WIFI_TYPE.MAIN_WIFI_5G -> 5
                    AppConfig.WIFI_TYPE.GUEST_WIFI_5G -> 6
                    AppConfig.WIFI_TYPE.MAIN_WIFI_6G -> 9
                    AppConfig.WIFI_TYPE.GUEST_WIFI_6G -> 10
                }
        }
        AppLogger.info(
            TAG,
            "[getWiFiInterface]model:$model, $wifiType Index:$interfaceId",
        )
        return interfaceId
    }

    /**
     * 取得組態中的 system board type
     * @param model 為 device 的 model name
     */
    fun getFirmwareId(model: String): String {
        // Returns an empty string when findByModel finds no entry, so an unknown model yields ""
        // rather than null.
        return AppConfig.AirDeviceModel.findByModel(model)?.firmwareId ?: ""
    }

    /**
     *即時取得目前 WiFi 的 IP 位址
     */
    suspend fun getWifiIpAddress(context: Context): String? {
        // Runs on the IO dispatcher, and the caller suspends for up to five seconds while the
        // callback below fills ipAddress.
        return withContext(Dispatchers.IO) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkRequest =
                NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()

            var ipAddress: String? = null

            // The system calls onAvailable for a Wi-Fi network that already satisfies the request
            // as well as for later ones, which is how an existing connection is picked up. Only
            // the first IPv4 link address is kept, so an IPv6-only link leaves ipAddress null.
            val networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                        val linkProperties = connectivityManager.getLinkProperties(network)
                        ipAddress = linkProperties?.linkAddresses?.firstOrNull {
                            it.address is Inet4Address
                        }?.address?.hostAddress
                    }
                }

                // Clearing the address on loss makes the polling loop keep waiting if the network
                // drops before the timeout.
                override fun onLost(network: Network) {
                    ipAddress = null
                }
            }

            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

            try {
                // 等待最多 5 秒來獲取 IP 地址
                withTimeoutOrNull(5000) {
                    while (ipAddress == null) {
                        delay(100) // 每 100ms 檢查一次
                    }
                }
            } finally {
                // Unregistering in finally releases the callback even when the coroutine is
                // cancelled during the wait.
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
            ipAddress
        }
    }

    /**
     *開啟手機的 Wi-Fi 設定畫面
     */
    fun openWifiSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    /**
     *檢查使用者是否需要被強制更改密碼
     */
    fun isPasswordChangeRequired(loginInfo: AirLoginInfo): Boolean {
        // A change is forced only when the login reply asks for one and does not offer the skip
        // button; with the skip button shown, the change is optional.
        return loginInfo.changePw && !loginInfo.showSkipBtn
    }

    /**
     *檢查輸入內容是否為正確的 HEX
     */
    fun isHexString(input: String): Boolean {
        // The + quantifier needs at least one character, so an empty string is not hex; "0aF9"
        // passes and "0x1F" fails on the x.
        return input.matches("[a-fA-F0-9]+".toRegex())
    }

    /**
     * check root and test key
     *檢查設備是否被 root
     */
    fun isDeviceRooted(): Boolean {
        // The || chain stops at the first positive probe, so the file checks run only if the build
        // tags give false, and the process launch in hasSuCommand runs only if both earlier probes
        // give false.
        return hasTestKeys() || hasSuBinaryFile() || hasSuCommand()
    }

    /**
     * check is correct password length
     */
    fun isValidPasswordLength(text: String): Boolean {
        // Both ends are inclusive: 8 and 63 characters pass, 7 and 64 fail.
        return text.length in 8..63
    }

    /**
     * check is upper and lower mixed case
     *檢查密碼強度
     */
    fun hasMixedCase(text: String): Boolean {
        // A string counts as mixed only if lowercasing and uppercasing both change it. So "abc1"
        // and "ABC1" fail, "aBc" passes, and a string with no letters fails because it equals both
        // forms. Locale.ROOT keeps the result the same whatever the device language.
        val isAllLower = text == text.lowercase(Locale.ROOT)
        val isAllUpper = text == text.uppercase(Locale.ROOT)
        return !isAllLower && !isAllUpper
    }

    /**
     * check is contains number
     *检查数字
     */
    fun containsDigit(text: String): Boolean {
        // matches needs the whole string to fit, so the leading and trailing .* let a single digit
        // anywhere pass, e.g. "pass1word".
        return text.matches(".*[0-9]+.*".toRegex())
    }

    /**
     * open community
     *打开社区
     */
    fun openCommunity(activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Hands the fixed URL to whichever app handles ACTION_VIEW for it.
        intent.data = Uri.parse("https://community.example/community")
        activity.startActivity(intent)
    }

    /**
     * set max length and a filter that only accepts text matching the regex
     */
    fun setInputFilter(
        editText: TextInputEditText,
        @Suppress("SameParameterValue") regex: String,
        maxLength: Int
    ) {
        // Rebuilds the text the field would hold after the edit, putting the new input in place of
        // dest[dstart, dend), then tests the whole result against the pattern. Returning null
        // keeps the edit, and returning "" drops the inserted text. For a pure deletion the source
        // is empty, so "" has the same effect as accepting it.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            val input = source.subSequence(start, end)
            val text = StringBuilder(dest).apply {
                delete(dstart, dend)
                insert(dstart, input)
            }.toString()
            if (Regex(regex).matches(text)) null else ""
        }
        // Filters run in array order, so the length filter may trim the input before the pattern
        // filter sees it. Assigning the array replaces any filters the field already had.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength), filter)
    }

    /**
     * is contains special char
     */
    fun containsSpecialChar(text: String): Boolean {
        // Only characters inside this class count; ",-." is a range covering comma, hyphen and
        // dot. Unlisted characters, such as space, backslash, caret or tilde, do not make the
        // check pass.
        val specialCharRegex = Regex("[!\"#\$%&'()*+,-./:;<=>?@\\[\\]_{|}`]")
        return text.contains(specialCharRegex)
    }

    /**
     * test build tags
     */
    fun hasTestKeys(): Boolean {
        // Build.TAGS may be null, hence the null guard before the substring test.
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    /**
     * check common su binary paths
     *检查 su 基本文件路径
     */
    fun hasSuBinaryFile(): Boolean {
        val paths =
            arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
        // Any single one of these paths existing is enough to return true.
        return paths.any { File(it).exists() }
    }

    /**
     * execute 'which su'
     *执行‘which su’
     */
    fun hasSuCommand(): Boolean {
        var process: Process? = null
        return try {
            // which prints a path when it finds su on its search path, so any line of output
            // counts as a hit. If the which binary is absent at that path, exec throws and the
            // catch returns false.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val result = BufferedReader(InputStreamReader(process.inputStream))
            result.readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            // destroy runs in finally, so the child process is ended whether the read succeeded or
            // threw.
            process?.destroy()
        }
    }

    /**
     *同传入的启用状态、父母控制配置和系统日期，返回对应的父母控制配置状态
     */
    fun getParentalControlStatus(
        parentalControlIsOnInArray: Boolean,
        profileInfo: MproParentalControlInfoProfile,
        systemDate: SystemDate
    ): AppConfig.PARENTAL_CONTROL_PROFILE_STATUS {
        // Both the outer switch and the profile's own Enable flag must be on; otherwise the result
        // is SCHEDULE_OFF without the schedule being looked at.
        if (parentalControlIsOnInArray && profileInfo.Enable) {
            if (profileInfo.Schedule.isEmpty()) return AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.NO_SCHEDULE

            for (schedule in profileInfo.Schedule) {
                // The week string must match one of these three-letter names exactly; any other
                // value yields false, so no schedule can block on that day.
                val days =
                    when (systemDate.week) {
                        "Mon" -> schedule.daysInfo.mon
                        "Tue" -> schedule.daysInfo.tue
                        "Wed" -> schedule.daysInfo.wed
                        "Thu" -> schedule.daysInfo.thu
                        "Fri" -> schedule.daysInfo.fri
                        "Sat" -> schedule.daysInfo.sat
                        "Sun" -> schedule.daysInfo.sun
                        else -> false
                    }

                // Times become minutes since midnight, e.g. 22:30 is 1350.
                val timeStart = schedule.timeStartHour * 60 + schedule.timeStartMin
                val timeEnd = schedule.timeStopHour * 60 + schedule.timeStopMin
                val currentTime = systemDate.hour * 60 + systemDate.min

                // A window whose start is after its end spans midnight. For 22:00 to 06:00, start
                // is 1320 and end is 360: 23:30 (1410) is active because it is at least 1320, and
                // 05:00 (300) is active because it is at most 360. Both ends are inclusive, so
                // equal start and end make a one-minute window.
                val active = if (timeStart <= timeEnd) (currentTime in timeStart..timeEnd)
                else (currentTime >= timeStart || currentTime <= timeEnd)

                // block
                if (days && active) return AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.BLOCK
            }
            // normal
            return AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.NORMAL
        }
        // block not active
        return AppConfig.PARENTAL_CONTROL_PROFILE_STATUS.SCHEDULE_OFF
    }

    /**
     *將指定的 URI 轉移到本機的檔案
     */
    fun copyUriToFile(context: Context, contentUri: Uri, destinationFile: File): Boolean {
        try {
            val contentResolver = context.contentResolver
            // openInputStream may return null, which is handled below as a failed copy.
            val inputStream: InputStream? = contentResolver.openInputStream(contentUri)

            if (inputStream != null) {
                inputStream.use {
                    // FileOutputStream truncates an existing destination, so a copy that throws
                    // midway can leave the file partly written.
                    val outputStream = FileOutputStream(destinationFile)
                    outputStream.use {
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // Copies in 1 KiB chunks until read reports end of stream with -1.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        // Returning from inside both use blocks still closes the output stream and
                        // then the input stream.
                        return true
                    }
                }
            }
        } catch (e: IOException) {
            // Any IOException, including a missing source or an unwritable destination, falls
            // through to return false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * filter that rejects input containing any char matching the regex
     */
    fun createRegexFilter(regex: String): InputFilter {
        // The inserted text is tested as a whole, so a pattern for a surrogate pair (an emoji)
        // matches too, and one match rejects the whole insertion. The existing text is not looked at.
        return InputFilter { source, start, end, _, _, _ ->
            if (source == null) return@InputFilter null
            if (source.subSequence(start, end).contains(Regex(regex))) {
                return@InputFilter ""
            }
            // null tells the framework to keep the source unchanged.
            null
        }
    }

    fun createPlaceholderBitmap(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // 創建1x1的透明 Bitmap
    }

    /**
     * 解密
     */
    fun decryptAes(iv: ByteArray, key: ByteArray, text: ByteArray): String {
        var decryptedData = ""

        try {
            // Uses AES in CBC mode with PKCS5 padding. The IV must be 16 bytes, the key 16, 24 or
            // 32 bytes, and text must be the complete padded ciphertext.
            val ivParameterSpec = IvParameterSpec(iv)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            val decryptedBytes = cipher.doFinal(text)
            // The plaintext bytes are read as UTF-8. If any step here throws, such as a wrong key
            // length or bad padding, the empty string set above is returned.
            decryptedData = String(decryptedBytes, charset("UTF-8"))
        } catch (ex: Exception) {
        }
        return decryptedData
    }

    /**
     * 解析JSON中關鍵值訊息
     */
    fun extractJsonValue(input: String, specificKey: String): String {
        try {
            // Gson returns null for empty input, which the safe calls below turn into "".
            val jsonObject = Gson().fromJson(input, JsonObject::class.java)
            // A missing key and an explicit JSON null both give "". A primitive comes back as
            // text, e.g. {"a":1} with key "a" gives "1".
            return jsonObject?.get(specificKey)?.takeUnless { it.isJsonNull }?.asString ?: ""
        } catch (ex: JsonSyntaxException) {
            AppLogger.error(TAG, "extractSpecificValueInJson: $ex")
            // Input that is not valid JSON is handed back unchanged rather than as "", so callers
            // can receive the raw string.
            return input
        }
    }

    /**
     * 秒數转换为天时分秒
     */
    fun formatUptime(seconds: Long): String {
        // Each unit is taken modulo the next larger one. For example, 90061 s gives 1 day, then
        // 3661 s left gives 1 hour, 61 s gives 1 minute, and 1 second remains.
        val days = seconds / (24 * 3600)
        val hours = (seconds % (24 * 3600)) / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        val sb = StringBuilder()
        if (days > 0) {
            sb.append("${days}d ")
        }
        // Once a larger unit is printed, every smaller one is printed too, even when zero: 3605
        // gives "1h 0m 5s" and 59 gives "59s". Seconds always appear, so 0 gives "0s".
        if (hours > 0 || days > 0) {
            sb.append("${hours}h ")
        }
        if (minutes > 0 || hours > 0 || days > 0) {
            sb.append("${minutes}m ")
        }
        sb.append("${remainingSeconds}s")

        return sb.toString()
    }

    fun generateWifiQrCode(ssid: String, pwd: String): Bitmap? {
        try {
            // Builds the Wi-Fi join string with the security type fixed to WPA2. Both fields go
            // through escapeQrField so reserved characters in the name or password cannot end a
            // field early.
            val qrCodeData = String.format("WIFI:T:WPA2;S:%s;P:%s;;", escapeQrField(ssid), escapeQrField(pwd))
            // The writer returns a matrix of the requested 500 by 500 size, so each cell maps to
            // one pixel below.
            val bitMatrix: BitMatrix = hs1().encode(qrCodeData, BarcodeFormat.QR_CODE, 500, 500)
            val bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.RGB_565)
            for (x in 0 until 500) {
                for (y in 0 until 500) {
                    // Set cells become black, the rest white; RGB_565 suffices because only these
                    // two colours are written.
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            // Any encoding or bitmap error yields null, so callers must handle a missing image.
            return null
        }
    }

    /**
     * Prefixes each backslash, semicolon, comma, colon and double quote with a backslash, e.g. a;b
     * becomes a\;b.
     */
    private fun escapeQrField(value: String): String = buildString {
        for (c in value) {
            if (c in "\\;,:\"") append('\\')
            append(c)
        }
    }

    /**
     * get controller image resource id
     */
    fun getControllerImage(model: String): Int {
        @DrawableRes
        var imgIndex = AppConfig.nr5307ResId
        // The returned drawable does not depend on model, which only appears in the log line.
        imgIndex = DrawableIds.nr5307
        AppLogger.info(TAG, "[getControllerImage]model:$model, imgIndex:$imgIndex")
        return imgIndex
    }

    /**
     * get controller label image resource id
     */
    fun getControllerLabelImage(model: String): Int {
        @DrawableRes
        var imgIndex = AppConfig.deviceLabelResId
        // An AIR or MPRO match picks DrawableIds.device_label; OTHERS keeps
        // AppConfig.deviceLabelResId.
        val modelType = getControllerModelType(model)
        imgIndex = when (modelType) {
            "MPRO", "AIR" -> DrawableIds.device_label
            else -> imgIndex
        }
        AppLogger.info(TAG, "[getControllerLabelImage]model:$model, imgIndex:$imgIndex")
        return imgIndex
    }

    fun getControllerModelType(model: String): String {
        // Matching is a case-insensitive substring test, and the Air list is checked first, so a
        // name containing entries from both lists reports AIR. A name matching neither gives
        // "OTHERS".
        val isAir = AppConfig.AirDeviceModel.values().any { model.contains(it.model, ignoreCase = true) }
        if (isAir) {
            AppLogger.info(TAG, "[getControllerModelType]: Model Match: Air")
            return "AIR"
        }
        val isMpro = AppConfig.MProDeviceModel.values().any { model.contains(it.model, ignoreCase = true) }
        if (isMpro) {
            AppLogger.info(TAG, "[getControllerModelType]: Model Match: MPro")
            return "MPRO"
        }
        return "OTHERS"
    }

    /**
     *get current IP address of WiFi or mobile network interface.
     */
    suspend fun getCurrentIpAddress(context: Context): String? {
        // The interface scan runs first; then the Wi-Fi lookup may suspend for up to five seconds.
        val mobileIpAddr = getSiteLocalIpAddress()
        val wifiIpAddr = getWifiIpAddress(context)
        AppLogger.info(TAG, "[getCurrentIpAddress]wifiIp:$wifiIpAddr, mobileIp:$mobileIpAddr")
        // The Wi-Fi address wins when found. Otherwise the scanned address is returned, and
        // because the scan yields "" rather than null, the result is "" when neither source has an
        // address.
        return wifiIpAddr ?: mobileIpAddr
    }

    /**
     *get site local address
     */
    fun getSiteLocalIpAddress(): String {
        var ip = ""
        try {
            // Walks every interface and every address on each.
            val enumNetworkInterfaces = NetworkInterface
                .getNetworkInterfaces()
            while (enumNetworkInterfaces.hasMoreElements()) {
                val networkInterface = enumNetworkInterfaces
                    .nextElement()
                val enumInetAddress = networkInterface
                    .inetAddresses
                while (enumInetAddress.hasMoreElements()) {
                    val inetAddress = enumInetAddress
                        .nextElement()
                    // Site-local covers the private IPv4 ranges 10/8, 172.16/12 and 192.168/16,
                    // plus IPv6 fec0::/10. Each match overwrites the previous one, so the last
                    // match in enumeration order is returned, or "" if none matches.
                    if (!inetAddress.isLoopbackAddress && inetAddress.isSiteLocalAddress) {
                        ip = inetAddress.hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            // On an exception the address found so far, possibly "", is returned.
            e.printStackTrace()
        }
        return ip
    }

    /**
     * get extender device image resource id
     */
    fun getExtenderImage(controllerModel: String): Int {
        // Only the first supported model listed for the controller is looked at; a controller
        // missing from supportedModels gives null here.
        val extenderModels = AppConfig.supportedModels[controllerModel]
        @DrawableRes
        var imgIndex = DrawableIds.more_img_extender
        val extenderModel = extenderModels?.firstOrNull()
        imgIndex = when (extenderModel) {
            (AppConfig.MProDeviceModel.WX3100_T0.model) -> DrawableIds.more_img_extender
            (AppConfig.MProDeviceModel.WX5600_T0.model) -> DrawableIds.more_img_extender
            else -> DrawableIds.more_img_extender
        }
        AppLogger.info(TAG, "[getExtenderImage] extenderModels:$extenderModels, imgIndex:$imgIndex")
        return imgIndex
    }

    /**
     * get device gateway ip address
     */
    fun getGatewayIp(context: Context): String {
        val wifiManager = context
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        // With Wi-Fi off, or without DHCP info, the result is AppConfig.defaultHost.
        if (wifiManager.isWifiEnabled) {
            val dhcpInfo = wifiManager.dhcpInfo
            val ip = dhcpInfo?.gateway
            if (ip != null) {
                // DhcpInfo holds the address with the first octet in the lowest byte, so the bytes
                // are printed from low to high: 0x0101A8C0 becomes 192.168.1.1.
                return String.format(
                    "%d.%d.%d.%d",
                    ip and 0xff,
                    ip shr 8 and 0xff,
                    ip shr 16 and 0xff,
                    ip shr 24 and 0xff
                )
            }
        }
        return AppConfig.defaultHost
    }

    /**
     * get extender device support models
     */
    fun getExtenderModels(controllerModel: String): List<String> {
        // A controller absent from supportedModels falls back to a one-element list holding a
        // single MProDeviceModel entry.
        val extenderModels = AppConfig.supportedModels[controllerModel] ?: listOf(
            AppConfig.MProDeviceModel.WX5600_T0.model
        )
        // Each name is cut at its first hyphen, e.g. "AB100-T0" becomes "AB100"; a name without a
        // hyphen is kept whole.
        return extenderModels.map { model ->
            model.split("-").firstOrNull() ?: model
        }
    }

    /**
     * 將原始的每週天數字串轉成顯示可讀的排程日字
     */
    fun formatScheduleDays(daysInfo: ParentalControlScheduleDays, context: Context): String {
        var timeday: String
        // when(true) takes the first branch whose condition is true, so the three exact day sets
        // map to the weekend, weekdays and everyday strings. Any other combination falls through
        // to the list below.
        when (true) {
            (daysInfo.sun && daysInfo.sat &&
                !daysInfo.mon &&
                !daysInfo.tue &&
                !daysInfo.wed &&
                !daysInfo.thu &&
                !daysInfo.fri) -> {
                timeday = context.getString(StringResourceIds.parental_control_weekend)
            }
            (!daysInfo.sun && !daysInfo.sat &&
                daysInfo.mon &&
                daysInfo.tue &&
                daysInfo.wed &&
                daysInfo.thu &&
                daysInfo.fri) -> {
                timeday = context.getString(StringResourceIds.parental_control_weekdays)
            }
            (daysInfo.sun && daysInfo.sat &&
                daysInfo.mon &&
                daysInfo.tue &&
                daysInfo.wed &&
                daysInfo.thu &&
                daysInfo.fri) -> {
                timeday = context.getString(StringResourceIds.parental_control_everyday)
            }
            else -> {
                timeday = ""
                // Days are always listed Monday first, e.g. Monday and Wednesday give "Mon,Wed".
                // With no day set, the result is an empty string.
                if (daysInfo.mon) timeday += "Mon,"
                if (daysInfo.tue) timeday += "Tue,"
                if (daysInfo.wed) timeday += "Wed,"
                if (daysInfo.thu) timeday += "Thu,"
                if (daysInfo.fri) timeday += "Fri,"
                if (daysInfo.sat) timeday += "Sat,"
                if (daysInfo.sun) timeday += "Sun,"
                // Only the last comma is removed, which is the one the final append leaves at the
                // end.
                val index = timeday.lastIndexOf(",")
                timeday = if (index > 0) timeday.substring(0, index) else timeday
            }
        }
        return timeday
    }

    /**
     * 分析使用 SIM 卡連接蜂窩網路的連接狀態,從 SIM 卡和 WAN 信息中提取訊號資料，
     * 將資料分類為不同的波段（3G、4G、4G+、5G），並評估訊號強度和穩定性
     */
    fun getSignalStatus(simInfo: AirCellWanSIMInfo, wanInfo: AirCellWanInfo): SignalStatus {
        // Without at least one SIM entry and one WAN entry, the default SignalStatus is returned
        // untouched. Otherwise only the first entry of each list is read.
        val signalStatus = SignalStatus()
        var band = ""
        var signalValue = 0 // Obtain signal strength value.
        val simInfoObject = simInfo.Object
        val wanIntfObject = wanInfo.Object
        if (simInfoObject.isNotEmpty() && wanIntfObject.isNotEmpty()) {
            val sim = simInfoObject[0]
            val usimStatus = sim.USIM_Status // Extract SIM card information.
            var simInsert = false // Check if the SIM card is inserted.
            // These three states count as a SIM being present, including one locked behind a PIN
            // or PUK.
            when (usimStatus) {
                "DEVST_SIM_RDY", "DEVST_SIM_PIN", "DEVST_SIM_PUK" -> simInsert = true
            }
            val wan = wanIntfObject[0] // Retrieve Exist Cellular WAN interface information.
            val intfStatus = wan.INTF_Status
            // A reading is taken only with a SIM present, the interface not "Down" and INTF_RSRP
            // above -140. Otherwise the status is set to no connection, with an empty band and
            // value 0. The UMTS case is gated on RSRP here too, although it reports RSSI below.
            if (simInsert && intfStatus != "Down" && wan.INTF_RSRP > -140) {
                val accessType = wan.INTF_Current_Access_Technology
                // Branch order matters: UMTS is tested before LTE-A and NR, so a string containing
                // several tags takes the first match. Anything unrecognised is treated as 4G and
                // uses RSRP.
                when {
                    accessType.contains("UMTS", ignoreCase = true) -> {
                        band = "3G"
                        signalValue = wan.INTF_RSSI
                    }
                    accessType.contains("LTE-A", ignoreCase = true) -> {
                        band = "4G+"
                        signalValue = wan.INTF_RSRP
                    }
                    accessType.contains("NR", ignoreCase = true) -> {
                        band = "5G"
                        when {
                            // The tag tests here are case-insensitive, so "nr5g+" also gives 5G+.
                            accessType.contains("NR5G+", ignoreCase = true) -> {
                                band = "5G+"
                            }
                        }
                        // The NSA and SA tests are case-sensitive, and "NSA" contains "SA", so the
                        // NSA branch is checked first. In NSA mode the NSA RSRP is used when
                        // present, otherwise the interface RSRP.
                        signalValue = if (accessType.contains("NSA") || accessType.contains("SA")) {
                            when {
                                accessType.contains("NSA") -> {
                                    wan.NSA_RSRP ?: wan.INTF_RSRP
                                }
                                accessType.contains("SA") && !accessType.contains("NSA") -> {
                                    wan.INTF_RSRP
                                }
                                else -> {
                                    wan.INTF_RSRP
                                }
                            }
                        } else { // Need to check for abnormal RSRP values.
                            // Without an SA or NSA tag, the NSA readings are preferred when
                            // present. That RSRP is replaced by INTF_RSRP when it is -140 or
                            // lower, or when RSRP, RSRQ and SINR are all zero.
                            val rsrp = wan.NSA_RSRP ?: wan.INTF_RSRP
                            val rsrq = wan.NSA_RSRQ ?: wan.INTF_RSRQ
                            val sinr = wan.NSA_SINR ?: wan.INTF_SINR
                            when {
                                (rsrp > -140) && !((rsrp == 0) && (rsrq == 0) && (sinr == 0)) -> {
                                    rsrp
                                }
                                else -> {
                                    wan.INTF_RSRP
                                }
                            }
                        }
                    }
                    else -> {
                        band = "4G"
                        signalValue = wan.INTF_RSRP
                    }
                }
                signalStatus.band = band
                signalStatus.signalValue = signalValue
                // UMTS readings use their own thresholds: -80 and above gives GOOD with the
                // EXCELLENT image; -96 to -81 gives POOR with OKAY (-96 lands in this first
                // range); -108 to -97 gives POOR with BAD; below -108 gives POOR with NOCONNECT.
                if (accessType.contains("UMTS", ignoreCase = true)) {
                    when {
                        signalValue < -80 -> {
                            when {
                                signalValue in -96..-80 -> {
                                    signalStatus.wording = AppConfig.ANALY_SIGN_WORD.POOR
                                    signalStatus.image = AppConfig.ANALY_SIGN_IMG.OKAY
                                }
                                signalValue in -108..-96 -> {
                                    signalStatus.wording = AppConfig.ANALY_SIGN_WORD.POOR
                                    signalStatus.image = AppConfig.ANALY_SIGN_IMG.BAD
                                }
                                else -> {
                                    signalStatus.wording = AppConfig.ANALY_SIGN_WORD.POOR
                                    signalStatus.image = AppConfig.ANALY_SIGN_IMG.NOCONNECT
                                }
                            }
                        }
                        else -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.GOOD
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.EXCELLENT
                        }
                    }
                } else {
                    // Other bands use inclusive RSRP ranges in steps of about 10 dB. For example,
                    // -100 gives GOOD wording with the OKAY image, -120 gives POOR with BAD, and
                    // anything below -125 gives NOCONNECT.
                    when {
                        signalValue > -86 -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.GOOD
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.EXCELLENT
                        }
                        signalValue in -95..-86 -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.GOOD
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.GOOD
                        }
                        signalValue in -105..-96 -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.GOOD
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.OKAY
                        }
                        signalValue in -115..-106 -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.POOR
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.POOR
                        }
                        signalValue in -125..-116 -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.POOR
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.BAD
                        }
                        else -> {
                            signalStatus.wording = AppConfig.ANALY_SIGN_WORD.POOR
                            signalStatus.image = AppConfig.ANALY_SIGN_IMG.NOCONNECT
                        }
                    }
                }
            } else {
                signalStatus.band = ""
                signalStatus.wording = AppConfig.ANALY_SIGN_WORD.NOCONNECT
                signalStatus.image = AppConfig.ANALY_SIGN_IMG.NOCONNECT
                signalStatus.signalValue = 0
            }
        }
        return signalStatus
    }

    /**
     * resolve host name, if is empty, return default host name
     */
    fun resolveHostName(curHostName: String, hostName: String, context: Context): String {
        var returnHostName = curHostName
        // A non-empty current name is kept as is. An empty one is replaced by a string resource
        // when hostName contains the checked model prefix, otherwise by hostName itself.
        if (curHostName.isEmpty()) {
            returnHostName = when (hostName.contains("WX5600-")) {
                true -> context.getString(StringResourceIds.odido_agent)
                false -> hostName
            }
        }
        return returnHostName
    }
}
