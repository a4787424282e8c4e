package su.selleria.BApi.utils.web

import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Posts a request as JSON to url and reads the JSON reply.
 */
class JsonWebCall(private val url: String) {
    /**
     * Blocks until the reply is read; null when the call or the reading fails.
     */
    fun <T> executeSync(type: Class<T>, request: Any?): T? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.outputStream.use { it.write(gson.toJson(request).toByteArray(Charsets.UTF_8)) }
        InputStreamReader(connection.inputStream, Charsets.UTF_8).use { gson.fromJson(it, type) }
    } catch (e: IOException) {
        null
    } catch (e: JsonParseException) {
        null
    }

    companion object {
        private val gson = Gson()
    }
}
