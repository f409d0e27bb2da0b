package com.sylemex.game.matchpic.updater;

public interface PackageUpdateListener {
	// updater전에 실행되어야하는..
	public void onPreUpdate();

	// 버전의 체크를 끝나고 업데이터를 할지 판단이후의 메소드..(업데이터를 할 경우와 그렇지 않은경우 Handling해줘야 하는경우를 위한메소드
	public void onPostUpdate(int result);

	// 만일 업데이트를 진행하지 않을 경우 MainActivity를 다시 실행할 수 있으므로
	public void onStartMain();
}
