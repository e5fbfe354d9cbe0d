package app.entities

/** A row of usersTable: the signed-in user's phone, session token and wallet balance. */
data class User(val id: Int?, val userphone: String, val session: String, val inventory: String)
