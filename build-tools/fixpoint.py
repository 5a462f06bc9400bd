#!/usr/bin/env python3
"""Finds which source files compile together (Java with javac, Kotlin with kotlinc), by rounds that
drop the files with errors, and rewrites excluded-sources.txt as the rest.
Needs: `mvn generate-sources` run first (R.java), /tmp/cp2.txt (the compile class path, e.g. from
`mvn dependency:build-classpath -DincludeScope=compile` less the .aar entries, plus target/classes)
and /tmp/kc.txt (class path of kotlin-compiler-embeddable and its runtime jars)."""
import subprocess, re, os, sys, shutil
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
work=os.environ.get('FIXWORK','/tmp/fixall'); shutil.rmtree(work, ignore_errors=True)
shutil.copytree('src/main/java', work+'/src')
shutil.copytree('stubs', work+'/src', dirs_exist_ok=True)
for d,_,fs in os.walk('target/src'):
    for f in fs:
        if f=='R.java':
            dst=os.path.join(work,'src',os.path.relpath(os.path.join(d,f),'target/src'))
            os.makedirs(os.path.dirname(dst),exist_ok=True); shutil.copy(os.path.join(d,f),dst)
cp=open('/tmp/cp2.txt').read().strip(':')
kc=open('/tmp/kc.txt').read().strip()
src=work+'/src'
allf=[os.path.join(d,f) for d,_,fs in os.walk(src) for f in fs]
allj=[f for f in allf if f.endswith('.java')]
allk=[f for f in allf if f.endswith('.kt')]
exj=set(f for f in allj if re.search(r'\.\d+\.java$', f))
exk=set()
kout=work+'/ktout'; jout=work+'/jout'
def kotlin():
    while True:
        ks=[f for f in allk if f not in exk]
        js=[f for f in allj if f not in exj]
        shutil.rmtree(kout, ignore_errors=True); os.makedirs(kout)
        if not ks: return
        open(work+'/kargs.txt','w').write('\n'.join(['-no-stdlib','-jvm-target','17','-nowarn','-Xnullability-annotations=@android.annotation:warn','-cp',cp,'-d',kout]+ks+js))
        r=subprocess.run(['java','-Xmx6g','-cp',kc,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+work+'/kargs.txt'],capture_output=True,text=True)
        out=r.stdout+r.stderr
        open(work+'/kt_last_errors.txt','w').write(out)
        bad=set(m.group(1) for m in re.finditer(r'^(?:e: )?(?:file://)?('+re.escape(src)+r'/\S+\.kt):\d+:\d+', out, re.M) if 'warning' not in m.group(0))
        bad=set(m.group(1) for m in re.finditer(r'^(?:e: )?(?:file://)?('+re.escape(src)+r'/\S+\.kt):\d+:\d+:? (?:error)?', out, re.M))
        errs=[l for l in out.splitlines() if l.startswith('e:') or ': error:' in l]
        bad=set(m.group(1) for l in errs for m in [re.search(r'('+re.escape(src)+r'/\S+\.kt)', l)] if m)
        print(' kt', len(ks), 'bad', len(bad), 'rc', r.returncode, flush=True)
        if r.returncode==0: return
        if not bad:
            print(out[-3000:]); sys.exit(1)
        exk.update(bad)
first=True
while True:
    kotlin()
    changed=False
    while True:
        js=[f for f in allj if f not in exj]
        open(work+'/files.txt','w').write('\n'.join(js))
        shutil.rmtree(jout, ignore_errors=True); os.makedirs(jout)
        r=subprocess.run(['javac','-nowarn','-XDshould-stop.ifError=FLOW','-Xmaxerrs','1000000','-d',jout,'-cp',cp+':'+kout,'@'+work+'/files.txt'],capture_output=True,text=True)
        if first: open(work+'/first_errors.txt','w').write(r.stderr); first=False
        open(work+'/last_errors.txt','w').write(r.stderr)
        bad=set(m.group(1) for m in re.finditer(r'^('+re.escape(src)+r'/\S+\.java):\d+: error', r.stderr, re.M))
        print(' java', len(js), 'bad', len(bad), flush=True)
        if not bad: break
        exj.update(bad); changed=True
    if not changed: break
ok=sorted(os.path.relpath(f,src) for f in allj if f not in exj)
open(os.environ.get('FIXOUT','/tmp/javaok.txt'),'w').write('\n'.join(ok)+'\n')
okk=sorted(os.path.relpath(f,src) for f in allk if f not in exk)
open(os.environ.get('KTOUT','/tmp/ktok.txt'),'w').write('\n'.join(okk)+'\n')
print('java ok', len(ok), 'kt ok', len(okk))
okset=set(ok)|set(okk)
allsrc=[os.path.relpath(os.path.join(d,f),'src/main/java') for d,_,fs in os.walk('src/main/java') for f in fs if f.endswith(('.java','.kt'))]
open('excluded-sources.txt','w').write('\n'.join(sorted(f for f in allsrc if f not in okset))+'\n')
