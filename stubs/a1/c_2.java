// Stand-in for the window tracker's executor: runs each task at once on the caller's thread.
package a1;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
