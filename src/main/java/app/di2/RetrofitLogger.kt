package app.di2

import kq.a_2

class RetrofitLogger : a_2.c_2 {
    /**
     * Messages are passed on unchanged; nothing here filters or shortens them.
     */
    override fun a(message: String) {
        er.a_2.a.d("Retrofit").a(message)
    }
}
