package server.endpoints

/** The server addresses of the app's environment. */
interface ServerEndpoints {
    val host: String
    val baseUrl: String
    val authUrl: String
}
