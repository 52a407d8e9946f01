package server.endpoints

/** The endpoints of a sandbox server, which carry the name of the sandbox they point at. */
interface SandboxService : ServerEndpoints {
    val sandboxName: String?
}
