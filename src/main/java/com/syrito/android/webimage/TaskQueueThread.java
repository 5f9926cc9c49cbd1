/*
 * A daemon thread that takes ImageRequests from a blocking queue and, on this same thread, passes
 * each one to processRequest and then onRequestComplete. Subclasses supply the three hooks.
 */
package com.syrito.android.webimage;

import android.graphics.Bitmap;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A named worker that processes its queued requests one at a time. When it is interrupted, the
 * requests still queued are cancelled.
 */
public abstract class TaskQueueThread extends Thread {
	private final LinkedBlockingQueue<ImageRequest> queue = new LinkedBlockingQueue<ImageRequest>();

	public TaskQueueThread(String name) {
		super(name);
		// A daemon thread, so an idle worker doesn't keep the process alive.
		setDaemon(true);
	}

	public void addTask(ImageRequest request) {
		// The queue is unbounded, so add never blocks and can be called from any thread.
		queue.add(request);
	}

	@Override
	public void run() {
		try {
			while (true) {
				// take blocks while the queue is empty, and throws InterruptedException when the
				// thread is interrupted, which ends the loop.
				ImageRequest request = queue.take();
				onRequestComplete(new RequestResponse(request, processRequest(request)));
			}
		} catch (InterruptedException e) {
			ImageRequest request;
			// poll drains without blocking and hands each leftover request to onRequestCancelled.
			while ((request = queue.poll()) != null) {
				onRequestCancelled(request);
			}
		}
	}

	protected abstract Bitmap processRequest(ImageRequest request);

	protected abstract void onRequestComplete(RequestResponse response);

	protected abstract void onRequestCancelled(ImageRequest request);
}
