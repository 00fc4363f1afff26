/*
 * Restarts the app from this activity. actionStart launches it in a new task, carrying the process
 * id that is to die. onCreate then kills that process, opens SplashActivity in a cleared task,
 * finishes itself and exits its own process. The exit comes last so that the splash launch request
 * is already sent.
 */
package com.ralmetor.atuman.ui.activities.restart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import com.ralmetor.atuman.ui.activities.login.SplashActivity

/**
 * 重启app的启动器activity.继承AppCompatActivity
 */
class PhoenixActivity :AppCompatActivity() {


    companion object {

        const val KEY_MAIN_PROCESS_PID = "KEY_MAIN_PROCESS_PID"

        /**
         * @param context 上下文
         * @param pid 被杀掉的进程id.
         */
        @JvmStatic
        fun actionStart(context: Context,pid:Int) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an Activity,
            // for example an application context.
            val intent = Intent(context, PhoenixActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(KEY_MAIN_PROCESS_PID,pid)//传送进程id,干掉此进程id，自己才能活过来
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //获取intent绑定的数据，拿到传过来的进程id,然后将其关闭
        val pid = intent.getIntExtra(KEY_MAIN_PROCESS_PID,-1)
        // If the extra is missing, the pid read is -1.
        Process.killProcess(pid)

        //启动登陆页面，然后干掉此activity和其所属进程.
        val intent = Intent(this,SplashActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()

        //直接强杀进程
        Runtime.getRuntime().exit(0)
    }
}
